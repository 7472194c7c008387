package helper;

import android.app.Dialog;
import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The one rename, delete and progress dialog at a time, and the child lookup of the row bindings.
 */
public final class UiHelper {

    /**
     * Null until assigned; the cancel and delete listeners call dismiss without a null check.
     */
    public static Dialog editDialog;
    public static Dialog confirmDialog;
    public static Dialog progressDialog;

    public static View findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
