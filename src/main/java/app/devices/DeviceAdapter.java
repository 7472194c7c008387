/*
 * Backs one RecyclerView with one of three row kinds, chosen once when the adapter is built: 0 for
 * saved devices, 1 for alarm records and any other value for scan results. onCreateViewHolder
 * inflates the layout for that kind, checks that each required child view exists and wraps them in
 * a binding and a holder. onBindViewHolder casts the list entry to the matching model and fills
 * the row. The list is untyped, so the caller must supply entries that match viewType or binding
 * fails with a ClassCastException. setItems swaps in a whole new list and redraws every row.
 */
package app.devices;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ble.BleManager;

import com.tordadex.ifishing.R;
import com.tordadex.smartProducts.MyApp;

import databinding.ConnectedItemBinding;
import databinding.RecordItemBinding;
import databinding.ScanItemBinding;

import helper.UiHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import recycler.ItemAdapter;
import recycler.ItemHolder;

public final class DeviceAdapter extends ItemAdapter {

    /**
     * Raw list whose entries are model.Device, model.AlarmRecord or scan.ScannedDevice depending
     * on viewType. It starts empty, so getItemCount is 0 until setItems is called.
     */
    public List items = new ArrayList<>();
    /**
     * Used for string resources here and, through the listeners, for building dialogs and starting
     * activities.
     */
    public final Context context;
    /**
     * Fixed for the adapter's lifetime; every switch reads it instead of a per-position type, so
     * all rows share one layout.
     */
    public final int viewType;

    /**
     * Every branch does the same work, so any i gives an empty list and the stored context.
     */
    public DeviceAdapter(Context context, int i) {
        this.viewType = i;
        switch (i) {
            default: {
                items = new ArrayList<>();
                this.context = context;
                break;
            }
            case 1: {
                items = new ArrayList<>();
                this.context = context;
                break;
            }
            case 2: {
                items = new ArrayList<>();
                this.context = context;
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            default:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder viewHolder, int pos) {
            // The holder was created by onCreateViewHolder for this same viewType, so the casts in
            // each branch match.
            switch (viewType) {
                case 0: {
                    ConnectedViewHolder holder = (ConnectedViewHolder) viewHolder;
                    model.Device device = (model.Device) items.get(pos);
                    String name = device.name;
                    holder.nameText.setText(name);
                    BleManager manager = BleManager.getInstance();
                    String mac = device.mac;
                    // Connection state comes from BleManager's connectedDevices map, keyed by MAC,
                    // and is read at bind time; the icon changes only when the row is bound again,
                    // for example after notifyDataSetChanged.
                    boolean isConnected = manager.connectedDevices.containsKey(mac);
                    holder.stateIcon.setBackgroundResource(isConnected ? R.drawable.ic_bl_on : R.drawable.ic_bl_off);
                    // New listeners are made on every bind and carry the device at this position:
                    // action 0 renames, 1 asks to delete, 2 opens the control screen. Each bind
                    // replaces the listeners set by earlier binds.
                    holder.editIcon.setOnClickListener(new DeviceMenuClickListener(this, device, 0));
                    holder.deleteIcon.setOnClickListener(new DeviceMenuClickListener(this, device, 1));
                    holder.container.setOnClickListener(new DeviceMenuClickListener(this, device, 2));
                    // The device number is passed as the format argument of the device_number
                    // string resource.
                    String number = context.getString(R.string.device_number, device.number);
                    holder.numberText.setText(number);
                    // Battery data is looked up by device number; if none is present the battery
                    // text is cleared, so a recycled row keeps no older value.
                    model.BatteryInfo battery = (model.BatteryInfo) MyApp.batteryMap.get(device.number);
                    if (battery != null) {
                        // The battery label is followed directly by the level and a percent sign,
                        // so a level of 80 ends in "80%".
                        String value = context.getString(R.string.battery) + battery.level + "%";
                        holder.batteryText.setText(value);
                    } else {
                        holder.batteryText.setText("");
                    }
                    break;
                }
                case 1: {
                    RecordViewHolder recordViewHolder = (RecordViewHolder) viewHolder;
                    model.AlarmRecord record = (model.AlarmRecord) items.get(pos);
                    String name = record.name;
                    recordViewHolder.nameText.setText(name);
                    recordViewHolder.macText.setText(record.mac);
                    // A new formatter is made per bind. record.date is taken as milliseconds since
                    // the epoch and shown in the default locale and time zone; 0 would show
                    // "1970-01-01 00:00:00" in a UTC zone.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    String dateStr = simpleDateFormat.format(new Date(record.date));
                    recordViewHolder.dateText.setText(dateStr);
                    // Type 1 is reel-in and every other value is let-out. Only let-out sets a grey
                    // tint; reel-in clears it, so a recycled row does not keep it.
                    if (record.type == 1) {
                        recordViewHolder.typeText.setText(R.string.reelin);
                        recordViewHolder.typeText.setBackgroundTintList(null);
                    } else {
                        recordViewHolder.typeText.setText(R.string.letout);
                        recordViewHolder.typeText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                    }
                    break;
                }
                default: {
                    ScanViewHolder holder = (ScanViewHolder) viewHolder;
                    // This branch serves viewType 2 and every other value except 0 and 1.
                    scan.ScannedDevice device = (scan.ScannedDevice) items.get(pos);
                    // The name and address come from the Bluetooth device object held in the scan
                    // entry, not from a stored model.
                    String name = device.device.getName();
                    holder.nameText.setText(name);
                    BleManager manager = BleManager.getInstance();
                    String mac = device.device.getAddress();
                    boolean isConnected = manager.connectedDevices.containsKey(mac);
                    holder.stateIcon.setBackgroundResource(isConnected ? R.drawable.ic_bl_on : R.drawable.ic_bl_off);
                    // Tapping a scan row gives DeviceDialogClickListener action 0 the adapter and
                    // this entry, which starts a connection.
                    holder.container.setOnClickListener(new DeviceDialogClickListener(this, 0, device));
                    break;
                }
            }
    }

    @Override
    public ItemHolder onCreateViewHolder(RecyclerView parent) {
            // Each branch looks up its required children in turn and leaves the last id it looked
            // up in id. When a lookup fails, the exception names that child; for example, a
            // missing tv_battery leaves id at R.id.tv_battery.
            switch (viewType) {
                case 0: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_connected, parent, false);
                    int id = R.id.iv_delete;
                    ImageView deleteView = (ImageView) UiHelper.findChildViewById(view, id);
                    if (deleteView != null) {
                        // iv_device is only checked for presence; it is not passed to the binding.
                        id = R.id.iv_device;
                        if (UiHelper.findChildViewById(view, id) != null) {
                            id = R.id.iv_edit;
                            ImageView editView = (ImageView) UiHelper.findChildViewById(view, id);
                            if (editView != null) {
                                id = R.id.iv_state;
                                ImageView stateView = (ImageView) UiHelper.findChildViewById(view, id);
                                if (stateView != null) {
                                    id = R.id.tv_battery;
                                    TextView batteryTextView = (TextView) UiHelper.findChildViewById(view, id);
                                    if (batteryTextView != null) {
                                        id = R.id.tv_name;
                                        TextView nameTextView = (TextView) UiHelper.findChildViewById(view, id);
                                        if (nameTextView != null) {
                                            id = R.id.tv_number;
                                            TextView numberTextView = (TextView) UiHelper.findChildViewById(view, id);
                                            if (numberTextView != null) {
                                                // The inflated root is passed twice, once as the
                                                // binding root and once as the container.
                                                ConnectedItemBinding binding = new ConnectedItemBinding((ConstraintLayout) view, (ConstraintLayout) view, deleteView, editView, stateView, batteryTextView, nameTextView, numberTextView);
                                                return new ConnectedViewHolder(this, binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // getResourceName turns the failing id into its full resource name for the
                    // message.
                    String msg = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                    throw new NullPointerException(msg);
                }
                case 1: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_record, parent, false);
                    int id = R.id.tv_date;
                    TextView dateView = (TextView) UiHelper.findChildViewById(view, id);
                    if (dateView != null) {
                        id = R.id.tv_mac;
                        TextView macTextView = (TextView) UiHelper.findChildViewById(view, id);
                        if (macTextView != null) {
                            id = R.id.tv_mac_title;
                            TextView macTitleTextView = (TextView) UiHelper.findChildViewById(view, id);
                            if (macTitleTextView != null) {
                                id = R.id.tv_name;
                                TextView nameTextView = (TextView) UiHelper.findChildViewById(view, id);
                                if (nameTextView != null) {
                                    id = R.id.tv_name_title;
                                    TextView nameTitleTextView = (TextView) UiHelper.findChildViewById(view, id);
                                    if (nameTitleTextView != null) {
                                        id = R.id.tv_type;
                                        TextView typeTextView = (TextView) UiHelper.findChildViewById(view, id);
                                        if (typeTextView != null) {
                                            // The two title views are checked and bound, but
                                            // RecordViewHolder does not keep them.
                                            RecordItemBinding binding = new RecordItemBinding((ConstraintLayout) view, dateView, macTextView, macTitleTextView, nameTextView, nameTitleTextView, typeTextView);
                                            return new RecordViewHolder(this, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String msg = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                    throw new NullPointerException(msg);
                }
                default: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_scan, parent, false);
                    // btn, iv_device, tv_mac and tv_rssi must exist and are bound, but
                    // ScanViewHolder keeps only the name, the state icon and the container.
                    int id = R.id.btn;
                    TextView btnTextView = (TextView) UiHelper.findChildViewById(view, id);
                    if (btnTextView != null) {
                        ConstraintLayout containerConstraintLayout = (ConstraintLayout) view;
                        id = R.id.iv_device;
                        ImageView deviceIntView = (ImageView) UiHelper.findChildViewById(view, id);
                        if (deviceIntView != null) {
                            id = R.id.iv_state;
                            ImageView stateView = (ImageView) UiHelper.findChildViewById(view, id);
                            if (stateView != null) {
                                id = R.id.tv_mac;
                                TextView macTextView = (TextView) UiHelper.findChildViewById(view, id);
                                if (macTextView != null) {
                                    id = R.id.tv_name;
                                    TextView nameTextView = (TextView) UiHelper.findChildViewById(view, id);
                                    if (nameTextView != null) {
                                        id = R.id.tv_rssi;
                                        TextView rssiTextView = (TextView) UiHelper.findChildViewById(view, id);
                                        if (rssiTextView != null) {
                                            ScanItemBinding binding = new ScanItemBinding(containerConstraintLayout, btnTextView, containerConstraintLayout, deviceIntView, stateView, macTextView, nameTextView, rssiTextView);
                                            return new ScanViewHolder(this, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String msg = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                    throw new NullPointerException(msg);
                }
            }
    }

    /**
     * The given list replaces the reference rather than being copied, and every branch does the
     * same. notifyDataSetChanged then rebinds all visible rows; later changes the caller makes to
     * that list appear only after another notify.
     */
    public void setItems(List list) {
            switch (viewType) {
                default:
                    this.items = list;
                    notifyDataSetChanged();
                    break;
                case 1:
                    this.items = list;
                    notifyDataSetChanged();
                    break;
                case 2:
                    this.items = list;
                    notifyDataSetChanged();
                    break;
            }
    }
}
