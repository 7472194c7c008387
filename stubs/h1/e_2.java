// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.
package h1;

public interface e_2 {
    /** The writable database. */
    a_2 l();

    String getDatabaseName();
}
