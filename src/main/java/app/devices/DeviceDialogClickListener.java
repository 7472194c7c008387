/*
 * Handles two kinds of tap, chosen by action. With action 0 it gets the adapter and a scanned
 * device; if that device is not already connected, it shows the shared progress dialog with a 10
 * second timeout and asks BleManager to connect. With any other action it gets the rename EditText
 * and a saved device, stores a non-empty name through the device DAO and closes the shared edit
 * dialog.
 */
package app.devices;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import ble.BleClient;
import ble.BleManager;
import ble.TimeoutRunnable;

import com.tordadex.ifishing.R;
import com.tordadex.smartProducts.data.AppDatabase;

import helper.UiHelper;
import listeners.HandlerDismissListener;
import toast.ToastUtil;

public final class DeviceDialogClickListener implements View.OnClickListener{

    public final int action;
    /**
     * What obj and obj2 hold depends on action: the DeviceAdapter and a ScannedDevice for 0, or
     * the EditText and a model.Device otherwise.
     */
    public final Object obj;
    public final Object obj2;

    public DeviceDialogClickListener(Object adapter, int action, Object object) {
        this.action = action;
        this.obj = adapter;
        this.obj2 = object;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                DeviceAdapter deviceAdapter = (DeviceAdapter) obj;
                scan.ScannedDevice data = (scan.ScannedDevice) obj2;
                BleManager manager = BleManager.getInstance();
                String mac = data.device.getAddress();
                boolean isConnected = manager.connectedDevices.containsKey(mac);
                // An already-connected device only gets a toast, with no dialog and no new
                // connection attempt.
                if (isConnected) {
                    ToastUtil.show(R.string.connected);
                }else {
                    String loading = deviceAdapter.context.getString(R.string.loading);
                    Dialog dialog = UiHelper.progressDialog;
                    // UiHelper.progressDialog is a single static slot, so any dialog still showing
                    // is dismissed before it is replaced.
                    if (dialog != null && dialog.isShowing()) {
                        UiHelper.progressDialog.dismiss();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(deviceAdapter.context, R.style.myDialog);
                    View alertView = LayoutInflater.from(deviceAdapter.context).inflate(R.layout.layout_progress_dialog, null);
                    builder.setView(alertView);
                    UiHelper.progressDialog = builder.create();
                    UiHelper.progressDialog.setCanceledOnTouchOutside(false);
                    TextView loadingText = alertView.findViewById(R.id.tv_content);
                    loadingText.setText(loading);
                    Window alertWindow = UiHelper.progressDialog.getWindow();
                    if (alertWindow != null) {
                        alertWindow.setGravity(Gravity.CENTER);
                    }

                    UiHelper.progressDialog.show();
                    // A Handler built with no arguments uses the current thread's looper, which is
                    // the UI thread during onClick.
                    Handler handler = new Handler();
                    TimeoutRunnable dismiss = new TimeoutRunnable(1);
                    // The dismiss listener is given the same handler and runnable that are posted
                    // on the next line, linking the dialog's close to the pending timeout.
                    UiHelper.progressDialog.setOnDismissListener(new HandlerDismissListener(handler, dismiss));
                    // The timeout runs 10000 ms, that is 10 seconds, after the dialog is shown.
                    handler.postDelayed(dismiss, 10000);
                    BleClient client = BleManager.getInstance().client;
                    BluetoothDevice bluetoothDevice = data.device;
                    String address = bluetoothDevice.getAddress();
                    // The client's target address is set before connect is called.
                    client.targetAddress = address;
                    BluetoothAdapter bluetoothAdapter = manager.bluetoothAdapter;
                    BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(address);
                    manager.connect(remoteDevice);
                    // Redraws the rows so their state icons are read again from connectedDevices.
                    deviceAdapter.notifyDataSetChanged();
                }
                break;
            }
            default: {
                EditText editText = (EditText) obj;
                model.Device data = (model.Device) obj2;
                // Empty input leaves the name as it was, but the dialog still closes.
                // Whitespace-only text counts as non-empty and is stored as it is.
                if (editText.getText().toString().length() != 0) {
                    Editable text = editText.getText();
                    data.name = text.toString();
                    AppDatabase.getInstance().deviceDao().update(data);
                }
                Dialog dialog = UiHelper.editDialog;
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        UiHelper.editDialog.dismiss();
                    }
                }
                break;
            }
        }
    }
}
