/*
 * Process-wide BLE state reached through getInstance(), which creates it lazily under a lock and
 * takes the adapter from the application's Bluetooth service, so MyApp.onCreate must have run
 * first. startScan sends results to callback, which keeps one ScannedDevice per address and calls
 * changed(). connect opens GATT with client as its callback, and client adds entries to
 * connectedDevices on connect and removes them on disconnect. changed() runs onChange only when it
 * is set.
 */
package ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.tordadex.smartProducts.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import scan.ScannedDevice;

/**
 * One per process: the BLE scan, its results and the open GATT connections keyed by MAC.
 */
public final class BleManager {

    public static BleManager instance;
    public final Map<String, BluetoothGatt> connectedDevices = new HashMap<>();
    public final BleClient client = new BleClient();
    public BluetoothAdapter bluetoothAdapter;
    public final List<ScannedDevice> scanResults = new ArrayList<>();
    /**
     * Set by the main screen; run on the main thread after scan results or connection changes.
     */
    public Runnable onChange;

    public final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            // The address search keeps scanResults free of duplicates; a repeated device returns
            // before changed() runs.
            for (ScannedDevice found : scanResults) {
                if (found.device.getAddress().equals(device.getAddress())) {
                    return;
                }
            }
            scanResults.add(new ScannedDevice(device));
            changed();
        }
    };

    public BleManager() {
        BluetoothManager manager = (BluetoothManager) MyApp.getInstance().getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager.getAdapter();
    }

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void startScan() {
        bluetoothAdapter.getBluetoothLeScanner().startScan(callback);
    }

    public void connect(BluetoothDevice device) {
        // With autoConnect false, the connection is attempted directly rather than waiting for the
        // device to become available.
        device.connectGatt(MyApp.getInstance(), false, client);
    }

    void changed() {
        if (onChange != null) {
            onChange.run();
        }
    }
}
