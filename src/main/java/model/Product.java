/*
 * Row of the product table; the constructor leaves id at 0, which the insert turns into NULL so
 * SQLite assigns one.
 */
package model;

public class Product {
    public int id;
    public String name;
    public String mac;
    public int type;
    public boolean isAutoConnected;
    public boolean isDelete;

    public Product(String name, String mac, int type, boolean isAutoConnected, boolean isDelete) {
        this.name = name;
        this.mac = mac;
        this.type = type;
        this.isAutoConnected = isAutoConnected;
        this.isDelete = isDelete;
    }
}
