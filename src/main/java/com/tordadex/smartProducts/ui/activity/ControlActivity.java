/*
 * Shows the stored device whose MAC is MyApp's currentAddress as its name above its mac, or the
 * no_device text when no row matches. It then wires the gear view so each level change updates the
 * level text through LevelChangeHandler.
 */
package com.tordadex.smartProducts.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tordadex.ifishing.R;
import com.tordadex.smartProducts.MyApp;
import com.tordadex.smartProducts.data.AppDatabase;
import com.tordadex.smartProducts.ui.widget.CustomGearView;

import level.LevelChangeHandler;

/**
 * Control screen for the stored device whose MAC is MyApp's currentAddress.
 */
public class ControlActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control);
        // The lookup runs synchronously on the main thread inside onCreate.
        model.Device device = AppDatabase.getInstance().deviceDao().findByMac(MyApp.getInstance().currentAddress);
        TextView deviceText = findViewById(R.id.tv_device);
        if (device != null) {
            deviceText.setText(device.name + "\n" + device.mac);
        } else {
            deviceText.setText(R.string.no_device);
        }
        CustomGearView gearView = findViewById(R.id.gear_view);
        gearView.setLevelChangeListener(new LevelChangeHandler(findViewById(R.id.tv_level)));
    }
}
