package ble;

import android.app.Dialog;

import helper.UiHelper;

/**
 * Delayed task; kind 1 is the connect timeout, which closes the progress dialog if it still shows.
 */
public final class TimeoutRunnable implements Runnable {

    public final int kind;

    public TimeoutRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Dialog dialog = UiHelper.progressDialog;
        // isShowing guards against a dialog already closed by a connect; other kinds do nothing.
        if (kind == 1 && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
