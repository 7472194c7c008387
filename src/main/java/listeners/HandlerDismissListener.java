package listeners;

import android.content.DialogInterface;
import android.os.Handler;

/**
 * Drops a pending runnable from its handler when the dialog closes.
 */
public final class HandlerDismissListener implements DialogInterface.OnDismissListener {

    public final Handler handler;
    public final Runnable runnable;

    public HandlerDismissListener(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Removes every pending post of this runnable, so a timeout cannot fire after the dialog
        // closed.
        handler.removeCallbacks(runnable);
    }
}
