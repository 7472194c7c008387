/*
 * Checks the data layer on Robolectric's SQLite: alarm records saved, updated and deleted through
 * AlarmRecordDao and the update-or-delete and delete-all statement classes, products inserted and
 * looked up, and ProductDao's four-argument form seeding a database from a file or a stream before
 * it opens. fresh clears the shared AppDatabase so each test gets a new instance.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import app.dao.*;
import com.tordadex.smartProducts.data.AppDatabase;
import d1.g0_2;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import model.AlarmRecord;
import model.Product;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Before
    public void fresh() {
        AppDatabase.instance = null;
    }

    /**
     * Executes the statement q.a() returns, binding entity through d only when one is given, and
     * passes it to q.c in finally even when execution throws; the result is the affected row
     * count.
     */
    private static int run(g0_2 q, Object entity) {
        SupportSQLiteStatement s = q.a();
        try {
            if (entity != null) ((d1.e_2) q).d(s, entity);
            return s.executeUpdateDelete();
        } finally {
            q.c(s);
        }
    }

    @Test
    public void alarmRecordsSaveUpdateDelete() {
        AppDatabase db = AppDatabase.getInstance();
        AlarmRecordDao dao = db.alarmRecordDao();
        int[] told = {0};
        // Counts db.e notifications; three saves give 3 once the main looper has run.
        db.e.addListener(() -> told[0]++);
        for (String name : new String[] {"a", "b", "c"}) {
            AlarmRecord r = new AlarmRecord();
            r.name = name; r.mac = "M" + name; r.type = 1; r.date = 1700000000123L; r.deviceNumber = 7;
            dao.saveRecord(r);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, told[0]);
        List<AlarmRecord> all = dao.getAll();
        AlarmRecord first = all.get(0);
        // Every field written reads back unchanged.
        assertEquals("a Ma 1 1700000000123 7", first.name + " " + first.mac + " " + first.type + " " + first.date + " " + first.deviceNumber);
        first.name = "z";
        // Mode 1 updates the first record to z and mode 0 deletes b, each touching one row, which
        // leaves z then c.
        assertEquals(1, run(new AlarmRecordDeleteOrUpdateAdapter(db, 1), first));
        assertEquals(1, run(new AlarmRecordDeleteOrUpdateAdapter(db, 0), all.get(1)));
        all = dao.getAll();
        assertEquals("z", all.get(0).name);
        assertEquals("c", all.get(1).name);
        // The delete-all statement reports both remaining rows.
        assertEquals(2, run(new AlarmRecordDeleteAllQuery(db), null));
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void productsInsertAndFind() {
        ProductDao dao = AppDatabase.getInstance().productDao();
        dao.insertProduct(new Product("p", "AA", 2, true, false));
        dao.insertProduct(new Product("q", "BB", 3, false, true));
        Product p = dao.findProductByMac("AA");
        // Constructor order is name, mac, type, auto-connected, deleted, as this read-back shows.
        assertEquals("p 2 true false", p.name + " " + p.type + " " + p.isAutoConnected + " " + p.isDelete);
        // Only q was stored as deleted.
        assertEquals("BB", dao.findDeletedProduct().mac);
    }

    @Test
    public void productQueriesFindNothing() {
        ProductDao dao = AppDatabase.getInstance().productDao();
        dao.insertProduct(new Product("n", null, 0, false, false));
        // A null mac finds nothing even though a row holds null, and with nothing deleted the
        // lookup gives null.
        assertNull(dao.findProductByMac(null));
        assertNull(dao.findDeletedProduct());
    }

    private static SupportSQLiteOpenHelper.Configuration config(Context ctx, String name, SupportSQLiteOpenHelper.Callback callback) {
        return SupportSQLiteOpenHelper.Configuration.builder(ctx).name(name).callback(callback).build();
    }

    @Test
    public void prepackagedDatabaseCopiedFromFileOrStream() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        File src = File.createTempFile("pre", ".db");
        try (SQLiteDatabase pre = SQLiteDatabase.openOrCreateDatabase(src, null)) {
            pre.execSQL("CREATE TABLE t(v TEXT)");
            pre.execSQL("INSERT INTO t VALUES('x')");
        }
        // This callback creates an empty t, so finding x shows the prepackaged copy was used.
        SupportSQLiteOpenHelper.Callback empty = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE t(v TEXT)");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();
        // One ProductDao copies from the File, the other reads through the stream supplier.
        SupportSQLiteOpenHelper[] helpers = {
            new ProductDao(null, src, null, framework).create(config(ctx, "file.db", empty)),
            new ProductDao(null, null, () -> new FileInputStream(src), framework).create(config(ctx, "stream.db", empty))};
        for (SupportSQLiteOpenHelper helper : helpers) {
            try (Cursor c = helper.getWritableDatabase().query("SELECT v FROM t", new Object[0])) {
                assertTrue(c.moveToFirst());
                assertEquals("x", c.getString(0));
            }
        }
    }
}
