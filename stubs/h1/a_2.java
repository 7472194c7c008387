// Stand-in for androidx.sqlite's SupportSQLiteDatabase: hands on to SQLiteDatabase.
package h1;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

public class a_2 {
    public final SQLiteDatabase db;

    public a_2(SQLiteDatabase db) {
        this.db = db;
    }

    public boolean j() {
        return db.isWriteAheadLoggingEnabled();
    }

    public void a() {
        db.beginTransactionNonExclusive();
    }

    public void c() {
        db.beginTransaction();
    }

    public void o() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    public h_2 compileStatement(String sql) {
        return new h_2(db.compileStatement(sql));
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    /** Runs sql with args bound by position (1-based): null as NULL, numbers as integers, the rest as text. */
    public Cursor query(String sql, Object[] args) {
        return db.rawQueryWithFactory((database, driver, table, query) -> {
            for (int i = 0; i < args.length; i++) {
                if (args[i] == null) {
                    query.bindNull(i + 1);
                } else if (args[i] instanceof Number) {
                    query.bindLong(i + 1, ((Number) args[i]).longValue());
                } else {
                    query.bindString(i + 1, args[i].toString());
                }
            }
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }
}
