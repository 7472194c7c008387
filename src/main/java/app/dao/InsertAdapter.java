/*
 * Prepared insert for either a product or an alarm record, chosen by kind: b() supplies the SQL
 * and d() binds the entity's fields to the six placeholders in column order. The entity given to
 * d() must match the kind, because it is cast to Product for kind 0 and to AlarmRecord otherwise;
 * a mismatch throws ClassCastException. bindText is also used by DeviceDao's statements.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import d1.z_2;

import model.AlarmRecord;
import model.Product;

public final class InsertAdapter extends d1.e_2 {
    public final Object dao;
    public final int kind;

    public InsertAdapter(Object dao, z_2 db, int kind) {
        super(db);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String b() {
        // Kind 0 inserts a product, any other kind an alarm record. nullif turns id 0 into NULL, so
        // SQLite gives the new row its next id.
        switch (this.kind) {
            case 0:
                return "INSERT OR ABORT INTO `product` (`id`,`name`,`mac`,`type`,`isAutoConnected`,`isDelete`) VALUES (nullif(?, 0),?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `AlarmRecord` (`id`,`name`,`mac`,`type`,`date`,`deviceNumber`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    @Override
    public final void d(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                Product product = (Product) entity;
                statement.bindLong(1, product.id);
                bindText(statement, product.name, 2);
                bindText(statement, product.mac, 3);
                statement.bindLong(4, product.type);
                // Booleans are bound as 1 or 0 to fit the INTEGER NOT NULL columns.
                statement.bindLong(5, product.isAutoConnected ? 1 : 0);
                statement.bindLong(6, product.isDelete ? 1 : 0);
                return;
            default:
                AlarmRecord alarmRecord = (AlarmRecord) entity;
                statement.bindLong(1, alarmRecord.id);
                bindText(statement, alarmRecord.name, 2);
                bindText(statement, alarmRecord.mac, 3);
                statement.bindLong(4, alarmRecord.type);
                // date keeps its full long value, while type and deviceNumber are ints widened to
                // long.
                statement.bindLong(5, alarmRecord.date);
                statement.bindLong(6, alarmRecord.deviceNumber);
                return;
        }
    }

    // A null string is bound as SQL NULL.
    static void bindText(SupportSQLiteStatement statement, String value, int index) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
