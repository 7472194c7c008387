// Stand-in for AppCompat's SupportActionModeWrapper: hands on to the served wrapper.
package i;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

public class h_2 extends SupportActionModeWrapper {

    /** The wrapped support action mode. */
    public final ActionMode b;

    public h_2(Context context, ActionMode mode) {
        super(context, mode);
        this.b = mode;
    }
}
