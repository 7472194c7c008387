package actions;

import android.view.View;

import com.tordadex.smartProducts.data.AppDatabase;

import helper.UiHelper;

/**
 * Confirm button of a device dialog: action 2 deletes the device and closes the delete dialog.
 */
public final class DeviceActionListener implements View.OnClickListener {

    public final int action;
    public final model.Device device;

    public DeviceActionListener(int action, model.Device device) {
        this.action = action;
        this.device = device;
    }

    @Override
    public void onClick(View v) {
        // Any other action value makes the click do nothing.
        if (action == 2) {
            // The row is matched by id alone; name, mac and number play no part.
            AppDatabase.getInstance().deviceDao().delete(device);
            UiHelper.confirmDialog.dismiss();
        }
    }
}
