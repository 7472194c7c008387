/*
 * Finds a child view by id under a root, and reads the version name the package manager reports
 * for the context's own package.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child lookup and version name for the settings screen.
 */
public final class ViewUtils {

    public static View findChildView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty string instead of an exception.
            return "";
        }
    }
}
