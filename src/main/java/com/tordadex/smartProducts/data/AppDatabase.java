package com.tordadex.smartProducts.data;

import com.tordadex.smartProducts.MyApp;

import app.dao.AlarmRecordDao;
import app.dao.DeviceDao;
import app.dao.ProductDao;

import d1.z_2;

/** The app's one database, file "app.db". */
public class AppDatabase extends z_2 {
    public static AppDatabase instance;

    // Creates the schema when the file is new.
    private static final h1.b_2 SCHEMA = new h1.b_2(1) {
        @Override
        public void onCreate(h1.a_2 db) {
            db.execSQL("CREATE TABLE `product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `mac` TEXT, "
                    + "`type` INTEGER NOT NULL, `isAutoConnected` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE `AlarmRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `mac` TEXT, "
                    + "`type` INTEGER NOT NULL, `date` INTEGER NOT NULL, `deviceNumber` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE `device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `mac` TEXT, "
                    + "`number` INTEGER NOT NULL)");
        }
    };

    private AppDatabase(h1.e_2 openHelper) {
        super(openHelper);
    }

    public static synchronized AppDatabase getInstance() {
        if (instance == null) {
            instance = new AppDatabase(h1.d_2.FRAMEWORK.e(new h1.c_2(MyApp.getInstance(), "app.db", SCHEMA)));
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
