package ble;

import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import app.dao.DeviceDao;

import com.tordadex.smartProducts.data.AppDatabase;

import helper.UiHelper;

/**
 * GATT callback: a connected device is stored (next number) unless already stored and closes the
 * progress dialog; connection changes are handled on the main thread.
 */
public final class BleClient extends BluetoothGattCallback {

    /**
     * MAC of the device last asked to connect.
     */
    public String targetAddress;

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // GATT callbacks come on a binder thread; posting moves the map, database and dialog work
        // to the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            BleManager manager = BleManager.getInstance();
            String mac = gatt.getDevice().getAddress();
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                manager.connectedDevices.put(mac, gatt);
                DeviceDao dao = AppDatabase.getInstance().deviceDao();
                if (dao.findByMac(mac) == null) {
                    // Next number is one above the highest stored: 1, 2 and 5 give 6; an empty
                    // table gives 1.
                    int number = 0;
                    for (model.Device device : dao.getAll()) {
                        number = Math.max(number, device.number);
                    }
                    dao.insert(new model.Device(gatt.getDevice().getName(), mac, number + 1));
                }
                // Its dismiss listener removes the pending connect timeout.
                Dialog dialog = UiHelper.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                manager.connectedDevices.remove(mac);
            }
            // Runs for every new state, including states other than connected and disconnected.
            manager.changed();
        });
    }
}
