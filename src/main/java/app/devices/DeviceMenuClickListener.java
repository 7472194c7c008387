/*
 * Handles the three controls on a saved-device row, chosen by the action DeviceAdapter passes in:
 * 0 opens a rename dialog, 1 opens a delete confirmation and any other value opens ControlActivity
 * for the device. Both dialogs live in static UiHelper slots, so an open dialog of the same kind
 * is dismissed before a new one takes its place. The dialog buttons pass the work on: rename
 * confirm goes to DeviceDialogClickListener and delete confirm goes to DeviceActionListener.
 */
package app.devices;

import actions.DeviceActionListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.tordadex.ifishing.R;
import com.tordadex.smartProducts.MyApp;
import com.tordadex.smartProducts.data.AppDatabase;
import com.tordadex.smartProducts.ui.activity.ControlActivity;

import helper.UiHelper;
import listeners.ButtonClickListener;
import toast.ToastUtil;

public final class DeviceMenuClickListener implements View.OnClickListener{

    /**
     * The row's device, captured when the row was bound.
     */
    public final model.Device device;
    public final DeviceAdapter adapter;
    public final int action;

    public DeviceMenuClickListener(DeviceAdapter adapter, model.Device device, int action) {
        this.action = action;
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                Dialog dialog = UiHelper.editDialog;
                if (dialog != null && dialog.isShowing()) {
                    UiHelper.editDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.myDialog);
                View dialogView = LayoutInflater.from(adapter.context).inflate(R.layout.edit_dialog_layout, null);
                builder.setView(dialogView);
                UiHelper.editDialog = builder.create();
                UiHelper.editDialog.setCanceledOnTouchOutside(false);

                Window alertDialogWindow = UiHelper.editDialog.getWindow();
                if (alertDialogWindow != null) {
                    alertDialogWindow.setGravity(Gravity.CENTER);
                }
                TextView titleTv = dialogView.findViewById(R.id.tv_title);
                TextView cancel = dialogView.findViewById(R.id.tv_btn);
                TextView confirm = dialogView.findViewById(R.id.tv_btn2);
                EditText editText = dialogView.findViewById(R.id.et_content);
                // The field is prefilled with the current name.
                editText.setText(device.name);
                titleTv.setText(R.string.device_name);
                cancel.setOnClickListener(new ButtonClickListener(3));
                // The EditText itself is passed rather than its text, so the name is read when
                // confirm is tapped.
                confirm.setOnClickListener(new DeviceDialogClickListener(editText, 1, device));
                UiHelper.editDialog.show();
                break;
            }
            case 1: {
                Dialog dialog = UiHelper.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    UiHelper.confirmDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.myDialog);
                View dialogView = LayoutInflater.from(adapter.context).inflate(R.layout.confirm_dialog_layout, null);
                builder.setView(dialogView);
                UiHelper.confirmDialog = builder.create();
                UiHelper.confirmDialog.setCanceledOnTouchOutside(false);

                Window alertDialogWindow = UiHelper.confirmDialog.getWindow();
                if (alertDialogWindow != null) {
                    alertDialogWindow.setGravity(Gravity.CENTER);
                }
                TextView titleTv = dialogView.findViewById(R.id.tv_title);
                TextView cancel = dialogView.findViewById(R.id.tv_btn);
                TextView confirm = dialogView.findViewById(R.id.tv_btn2);
                TextView contentTv = dialogView.findViewById(R.id.tv_content);
                contentTv.setText(R.string.delete_tips);
                titleTv.setText(R.string.delete_device);
                cancel.setOnClickListener(new ButtonClickListener(2));
                // The confirm button hands the device to DeviceActionListener with action 2; this
                // dialog does no deleting itself.
                confirm.setOnClickListener(new DeviceActionListener(2, device));
                UiHelper.confirmDialog.show();
                break;
            }
            default: {
                // When no device is stored, a tip toast is shown, but the control screen still
                // opens.
                if (AppDatabase.getInstance().deviceDao().findFirst() == null) {
                    ToastUtil.show(R.string.more_tips);
                }
                Intent intent = new Intent(adapter.context, ControlActivity.class);
                // With SINGLE_TOP and CLEAR_TOP, an existing ControlActivity in the task is
                // brought forward, with the activities above it finished, instead of a new
                // instance being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The MAC is passed through the app singleton rather than the intent, and it is
                // set before startActivity.
                MyApp.getInstance().currentAddress = device.mac;
                adapter.context.startActivity(intent);
                break;
            }
        }
    }
}
