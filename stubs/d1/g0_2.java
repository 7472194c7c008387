// Stand-in for Room's SharedSQLiteStatement: one compiled statement, reused while it is free.
package d1;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class g0_2 {
    private final z_2 database;
    private final AtomicBoolean inUse = new AtomicBoolean();
    private h1.h_2 statement;

    public g0_2(z_2 database) {
        this.database = database;
    }

    /** The statement's SQL. */
    public abstract String b();

    /** The shared statement, or a new one while the shared one is in use. */
    public h1.h_2 a() {
        if (!inUse.compareAndSet(false, true)) {
            return database.d.l().compileStatement(b());
        }
        if (statement == null) {
            statement = database.d.l().compileStatement(b());
        }
        return statement;
    }

    public void c(h1.h_2 released) {
        if (released == statement) {
            inUse.set(false);
        }
    }
}
