// Stand-in for Room's SharedSQLiteStatement: one compiled statement, reused while it is free.
package d1;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class g0_2 {
    private final z_2 database;
    private final AtomicBoolean inUse = new AtomicBoolean();
    private SupportSQLiteStatement statement;

    public g0_2(z_2 database) {
        this.database = database;
    }

    /** The statement's SQL. */
    public abstract String b();

    /** The shared statement, or a new one while the shared one is in use. */
    public SupportSQLiteStatement a() {
        // There is no main-thread check here, unlike Room's acquire.
        if (!inUse.compareAndSet(false, true)) {
            return database.d.getWritableDatabase().compileStatement(b());
        }
        if (statement == null) {
            statement = database.d.getWritableDatabase().compileStatement(b());
        }
        return statement;
    }

    public void c(SupportSQLiteStatement released) {
        if (released == statement) {
            inUse.set(false);
        }
    }
}
