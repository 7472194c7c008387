package toast;

import android.widget.Toast;

import com.tordadex.smartProducts.MyApp;

/**
 * Short toasts on the app context.
 */
public final class ToastUtil {

    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread.
     */
    public static void show(int resId) {
        Toast.makeText(MyApp.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
