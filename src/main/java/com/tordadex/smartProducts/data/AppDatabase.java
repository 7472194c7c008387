/*
 * The single database, reached through getInstance(), which on its first call builds a framework
 * SQLite open helper for the file with SCHEMA, using MyApp's instance as context, so
 * MyApp.onCreate must have run. SCHEMA, at version 1, creates the product, AlarmRecord and device
 * tables when the file is first created. Each dao accessor returns a new DAO bound to this
 * database.
 */
package com.tordadex.smartProducts.data;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.tordadex.smartProducts.MyApp;

import app.dao.AlarmRecordDao;
import app.dao.DeviceDao;
import app.dao.ProductDao;

import d1.z_2;

/** The app's one database, file "app.db". */
public class AppDatabase extends z_2 {
    public static AppDatabase instance;

    // Creates the schema when the file is new.
    private static final SupportSQLiteOpenHelper.Callback SCHEMA = new SupportSQLiteOpenHelper.Callback(1) {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            // AUTOINCREMENT ids are never reused after a delete. The NOT NULL columns back
            // primitive fields, while the TEXT columns may hold NULL.
            db.execSQL("CREATE TABLE `product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `mac` TEXT, "
                    + "`type` INTEGER NOT NULL, `isAutoConnected` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE `AlarmRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `mac` TEXT, "
                    + "`type` INTEGER NOT NULL, `date` INTEGER NOT NULL, `deviceNumber` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE `device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `mac` TEXT, "
                    + "`number` INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        }
    };

    private AppDatabase(SupportSQLiteOpenHelper openHelper) {
        super(openHelper);
    }

    public static synchronized AppDatabase getInstance() {
        if (instance == null) {
            instance = new AppDatabase(new FrameworkSQLiteOpenHelperFactory().create(
                    SupportSQLiteOpenHelper.Configuration.builder(MyApp.getInstance()).name("app.db").callback(SCHEMA).build()));
        }
        return instance;
    }

    public DeviceDao deviceDao() {
        return new DeviceDao(this);
    }

    public ProductDao productDao() {
        return new ProductDao(this);
    }

    public AlarmRecordDao alarmRecordDao() {
        return new AlarmRecordDao(this);
    }
}
