// Stand-in for Room's EntityInsertionAdapter / EntityDeletionOrUpdateAdapter.
package d1;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class e_2 extends g0_2 {
    public e_2(z_2 database) {
        super(database);
    }

    /** Binds the entity's values to the statement. */
    public abstract void d(SupportSQLiteStatement statement, Object entity);
}
