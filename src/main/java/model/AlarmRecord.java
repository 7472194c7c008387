package model;

public class AlarmRecord {
    /**
     * 0 on a new record lets the insert assign the next id.
     */
    public int id;
    public String name;
    public String mac;
    // 1 reel-in, anything else let-out.
    public int type;
    // Epoch milliseconds.
    public long date;
    public int deviceNumber;
}
