// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory.
package h1;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public interface d_2 {
    e_2 e(c_2 configuration);

    /** Builds an open helper on the framework's SQLiteOpenHelper. */
    d_2 FRAMEWORK = configuration -> {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(configuration.a, configuration.b, null, configuration.c.a_3) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                configuration.c.onCreate(new a_2(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return new e_2() {
            @Override
            public a_2 l() {
                return new a_2(helper.getWritableDatabase());
            }

            @Override
            public String getDatabaseName() {
                return helper.getDatabaseName();
            }
        };
    };
}
