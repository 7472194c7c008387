/*
 * Battery state of one device; MyApp.batteryMap keys these by device number.
 */
package model;

public class BatteryInfo {
    // Percent.
    public int level;
}
