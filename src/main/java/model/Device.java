/*
 * Row of the device table; BleClient gives each new device the highest stored number plus one.
 */
package model;

public class Device {
    public int id;
    public String name;
    public String mac;
    public int number;

    public Device() {
    }

    public Device(String name, String mac, int number) {
        this.name = name;
        this.mac = mac;
        this.number = number;
    }
}
