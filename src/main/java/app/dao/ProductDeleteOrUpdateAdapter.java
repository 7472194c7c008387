package app.dao;

import d1.z_2;

import h1.h_2;

import model.Product;

public final class ProductDeleteOrUpdateAdapter extends d1.e_2 {
    public final int mode;

    public ProductDeleteOrUpdateAdapter(z_2 db, int mode) {
        super(db);
        this.mode = mode;
    }

    @Override
    public final String b() {
        // Mode 0 deletes by id. Any other mode updates every column.
        switch (this.mode) {
            case 0:
                return "DELETE FROM `product` WHERE `id` = ?";
            default:
                // The id is bound twice, at position 1 as the new value and at 7 in WHERE.
                return "UPDATE OR ABORT `product` SET `id` = ?,`name` = ?,`mac` = ?,`type` = ?,`isAutoConnected` = ?,`isDelete` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void d(h_2 statement, Object entity) {
        bind(statement, (Product) entity);
    }

    public final void bind(h_2 statement, Product product) {
        switch (this.mode) {
            case 0:
                statement.n(1, product.id);
                return;
            default:
                statement.n(1, product.id);
                String name = product.name;
                // A null name or mac is bound as SQL NULL rather than skipped.
                if (name == null) {
                    statement.e(2);
                } else {
                    statement.f(name, 2);
                }
                String mac = product.mac;
                if (mac == null) {
                    statement.e(3);
                } else {
                    statement.f(mac, 3);
                }
                statement.n(4, product.type);
                statement.n(5, product.isAutoConnected ? 1 : 0);
                statement.n(6, product.isDelete ? 1 : 0);
                statement.n(7, product.id);
                return;
        }
    }
}
