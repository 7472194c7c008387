package com.tordadex.smartProducts;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: one instance per process, reached through getInstance() once onCreate ran.
 */
public class MyApp extends Application {

    public static MyApp instance;
    /**
     * Device number to model.BatteryInfo.
     */
    public static Map batteryMap = new HashMap();
    /**
     * MAC of the device the control screen shows.
     */
    public String currentAddress;

    /**
     * Null until onCreate has run, so nothing may call this earlier.
     */
    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
