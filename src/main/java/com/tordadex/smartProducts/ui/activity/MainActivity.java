package com.tordadex.smartProducts.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.devices.DeviceAdapter;

import ble.BleManager;

import com.tordadex.ifishing.R;
import com.tordadex.smartProducts.data.AppDatabase;
import com.tordadex.smartProducts.ui.fragment.SettingFragment;

/**
 * Main screen: stored devices, scan results, alarm records and the settings screen.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DeviceAdapter devices = new DeviceAdapter(this, 0);
        // Kinds: 0 for stored devices, 2 for scan results, 1 for alarm records.
        DeviceAdapter scans = new DeviceAdapter(this, 2);
        DeviceAdapter records = new DeviceAdapter(this, 1);
        BleManager manager = BleManager.getInstance();
        // The scan adapter shares the manager's list, so a notify is enough to show new results.
        scans.items = manager.scanResults;
        showList(R.id.rv_devices, devices);
        showList(R.id.rv_scan, scans);
        showList(R.id.rv_records, records);
        // On recreation the fragment manager restores the settings fragment, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fl_setting, new SettingFragment()).commit();
        }
        Runnable refresh = () -> {
            devices.items = AppDatabase.getInstance().deviceDao().getAll();
            records.items = AppDatabase.getInstance().alarmRecordDao().getAll();
            devices.notifyDataSetChanged();
            records.notifyDataSetChanged();
            scans.notifyDataSetChanged();
        };
        // Fills the lists once before any change arrives.
        refresh.run();
        // Stored lists reload after every database write; all lists after scan or connection changes.
        AppDatabase.getInstance().e.addListener(refresh);
        manager.onChange = refresh;
        // Started after onChange is set, so the first results already refresh the screen.
        manager.startScan();
    }

    private void showList(int id, DeviceAdapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
