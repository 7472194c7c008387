// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback.
package h1;

public abstract class b_2 {
    public final int a_3;

    public b_2(int version) {
        this.a_3 = version;
    }

    /** Called once when the database file is first created. */
    public abstract void onCreate(a_2 db);
}
