// Stand-in for AndroidX's FragmentManager: its fragment store and its logging switch.
package v0;

import android.util.Log;

import app.dao.ProductDao;

public class n0_2 {

    /** The fragment store; its helper holds the retained fragments. */
    public final ProductDao c = new ProductDao(5);

    public n0_2() {
        c.helper = new p0_2();
    }

    public static boolean G(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
