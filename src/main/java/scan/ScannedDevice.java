package scan;

import android.bluetooth.BluetoothDevice;

/**
 * One device found by the BLE scan.
 */
public final class ScannedDevice {

    public BluetoothDevice device;

    /**
     * The device is stored without a null check, and the field stays reassignable.
     */
    public ScannedDevice(BluetoothDevice device) {
        this.device = device;
    }
}
