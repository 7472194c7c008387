// Stand-in for androidx.sqlite's SupportSQLiteStatement: hands on to SQLiteStatement.
package h1;

import android.database.sqlite.SQLiteStatement;

public class h_2 {
    public final SQLiteStatement statement;

    public h_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void n(int index, long value) {
        statement.bindLong(index, value);
    }

    public void e(int index) {
        statement.bindNull(index);
    }

    // The value comes first, the index second.
    public void f(String value, int index) {
        statement.bindString(index, value);
    }

    public long m() {
        return statement.executeInsert();
    }

    public int q() {
        return statement.executeUpdateDelete();
    }
}
