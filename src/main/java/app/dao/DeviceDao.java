/*
 * Reads and writes rows of the device table as model.Device objects. findFirst, getAll and
 * findByMac each build a query and pass it to read(), which turns every cursor row into a Device
 * with its id set. insert, update and delete all go through write(), which runs one Statement
 * inside a transaction. Each DeviceDao prepares its own three Statements, and
 * AppDatabase.deviceDao() returns a new DeviceDao on every call.
 */
package app.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import d1.c0_2;
import d1.z_2;

import java.util.ArrayList;
import java.util.List;

import model.Device;

/** Stored devices, table `device`. */
public final class DeviceDao {
    public final z_2 database;
    private final Statement insertStatement;
    private final Statement updateStatement;
    private final Statement deleteStatement;

    public DeviceDao(z_2 db) {
        this.database = db;
        this.insertStatement = new Statement(db, 0);
        this.updateStatement = new Statement(db, 1);
        this.deleteStatement = new Statement(db, 2);
    }

    /** The first stored device, or null. */
    public final Device findFirst() {
        // ORDER BY id with LIMIT 1 returns the row with the lowest id, not any row.
        List<Device> devices = read(c0_2.s("SELECT * FROM device ORDER BY id LIMIT 1", 0));
        return devices.isEmpty() ? null : devices.get(0);
    }

    public final List<Device> getAll() {
        return read(c0_2.s("SELECT * FROM device ORDER BY id", 0));
    }

    /** The device stored with this mac, or null. */
    public final Device findByMac(String mac) {
        c0_2 query = c0_2.s("SELECT * FROM device WHERE mac = ? LIMIT 1", 1);
        if (mac == null) {
            query.e(1);
        } else {
            query.f(mac, 1);
        }
        List<Device> devices = read(query);
        return devices.isEmpty() ? null : devices.get(0);
    }

    // An id of 0 lets the database pick the next one.
    public final void insert(Device device) {
        write(insertStatement, device);
    }

    // Writes the name of the device with this id.
    public final void update(Device device) {
        write(updateStatement, device);
    }

    public final void delete(Device device) {
        write(deleteStatement, device);
    }

    private List<Device> read(c0_2 query) {
        database.b();
        Cursor cursor = database.i(query);
        try {
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on the column order that SELECT * returns.
            int columnIndexId = j3.c_2.F(cursor, "id");
            int columnIndexName = j3.c_2.F(cursor, "name");
            int columnIndexMac = j3.c_2.F(cursor, "mac");
            int columnIndexNumber = j3.c_2.F(cursor, "number");
            List<Device> devices = new ArrayList<>();
            // With no rows the list stays empty rather than null, and findFirst and findByMac turn
            // that into null.
            while (cursor.moveToNext()) {
                // getString gives null for a NULL column.
                Device device = new Device(cursor.getString(columnIndexName), cursor.getString(columnIndexMac), cursor.getInt(columnIndexNumber));
                // The three-argument constructor leaves id at 0, so the stored id is set
                // afterwards.
                device.id = cursor.getInt(columnIndexId);
                devices.add(device);
            }
            return devices;
        } finally {
            // Running in finally, the cursor is closed and t() is called even when reading a
            // column throws.
            cursor.close();
            query.t();
        }
    }

    // The same transaction path as ProductDao.insertProduct.
    private void write(Statement adapter, Device device) {
        database.b();
        database.a();
        SupportSQLiteDatabase writableDatabase = database.d.getWritableDatabase();
        database.e.g(writableDatabase);
        // With write-ahead logging, readers can keep working during a non-exclusive transaction;
        // otherwise an exclusive one is begun.
        if (writableDatabase.isWriteAheadLoggingEnabled()) {
            writableDatabase.beginTransactionNonExclusive();
        } else {
            writableDatabase.beginTransaction();
        }
        try {
            SupportSQLiteStatement statement = adapter.a();
            try {
                adapter.d(statement, device);
                // Only mode 0 inserts. Modes 1 and 2 change rows by id, and an id with no row
                // affects nothing and raises no error.
                if (adapter.mode == 0) {
                    statement.executeInsert();
                } else {
                    statement.executeUpdateDelete();
                }
            } finally {
                adapter.c(statement);
            }
            // Skipped when binding or execution throws, so a failed write is never marked
            // successful.
            database.d.getWritableDatabase().setTransactionSuccessful();
        } finally {
            database.h();
        }
    }

    // Mode 0 inserts, 1 updates the name by id, 2 deletes by id.
    private static final class Statement extends d1.e_2 {
        /**
         * Fixed per instance; any value other than 0 or 1 falls through to the delete SQL and
         * binding.
         */
        final int mode;

        Statement(z_2 db, int mode) {
            super(db);
            this.mode = mode;
        }

        @Override
        public String b() {
            switch (mode) {
                case 0:
                    // OR ABORT makes a constraint conflict fail this statement and undo its own
                    // change.
                    return "INSERT OR ABORT INTO `device` (`id`,`name`,`mac`,`number`) VALUES (nullif(?, 0),?,?,?)";
                case 1:
                    // Only name changes; mac and number keep their stored values.
                    return "UPDATE `device` SET `name` = ? WHERE `id` = ?";
                default:
                    return "DELETE FROM `device` WHERE `id` = ?";
            }
        }

        @Override
        public void d(SupportSQLiteStatement statement, Object entity) {
            Device device = (Device) entity;
            switch (mode) {
                case 0:
                    // Binding positions follow the column list of the insert: id, name, mac,
                    // number.
                    statement.bindLong(1, device.id);
                    InsertAdapter.bindText(statement, device.name, 2);
                    InsertAdapter.bindText(statement, device.mac, 3);
                    statement.bindLong(4, device.number);
                    return;
                case 1:
                    InsertAdapter.bindText(statement, device.name, 1);
                    statement.bindLong(2, device.id);
                    return;
                default:
                    statement.bindLong(1, device.id);
                    return;
            }
        }
    }
}
