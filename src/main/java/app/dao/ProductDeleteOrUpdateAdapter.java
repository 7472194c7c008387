/*
 * Prepared delete or full update of a product row, chosen by mode: 0 deletes by id, and any other
 * mode rewrites every column of the row with a matching id. d() casts its entity to Product and
 * passes it to bind(), which fills the placeholders of the SQL that b() returns for the same mode.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import d1.z_2;

import model.Product;

public final class ProductDeleteOrUpdateAdapter extends d1.e_2 {
    public final int mode;

    public ProductDeleteOrUpdateAdapter(z_2 db, int mode) {
        super(db);
        this.mode = mode;
    }

    @Override
    public final String b() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `product` WHERE `id` = ?";
            default:
                // The id is bound twice, at position 1 as the new value and at 7 in WHERE.
                return "UPDATE OR ABORT `product` SET `id` = ?,`name` = ?,`mac` = ?,`type` = ?,`isAutoConnected` = ?,`isDelete` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void d(SupportSQLiteStatement statement, Object entity) {
        bind(statement, (Product) entity);
    }

    public final void bind(SupportSQLiteStatement statement, Product product) {
        switch (this.mode) {
            case 0:
                // Delete needs only the id, so the other fields are ignored.
                statement.bindLong(1, product.id);
                return;
            default:
                statement.bindLong(1, product.id);
                String name = product.name;
                // A null name or mac is stored as SQL NULL, the same rule bindText follows.
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String mac = product.mac;
                if (mac == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, mac);
                }
                statement.bindLong(4, product.type);
                statement.bindLong(5, product.isAutoConnected ? 1 : 0);
                statement.bindLong(6, product.isDelete ? 1 : 0);
                // Binding the same id at both positions keeps the row's id unchanged; an id with
                // no row updates nothing.
                statement.bindLong(7, product.id);
                return;
        }
    }
}
