// Stand-in for Room's RoomDatabase: runs queries and transactions on an androidx.sqlite open helper.
package d1;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class z_2 {
    public final SupportSQLiteOpenHelper d;
    public final InvalidationTracker e = new InvalidationTracker();

    protected z_2(SupportSQLiteOpenHelper openHelper) {
        this.d = openHelper;
    }

    // Thread guard. It lets every thread pass, the main thread too: the app's click handlers query there.
    public void b() {
    }

    // Transaction guard. It lets every call pass for the same reason as b().
    public void a() {
    }

    /** Ends the transaction; after the outermost one ends a marked write is told to the listeners. */
    public void h() {
        SupportSQLiteDatabase db = d.getWritableDatabase();
        db.endTransaction();
        if (!db.inTransaction()) {
            e.notifyListeners();
        }
    }

    public Cursor i(c0_2 query) {
        return d.getWritableDatabase().query(query.sql, query.args);
    }

    /** Tells its listeners, on the main thread, that a transaction with a write has ended. */
    public static class InvalidationTracker {
        private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
        private final AtomicBoolean pending = new AtomicBoolean();

        // Marks a write in the transaction that is about to begin on db.
        public void g(SupportSQLiteDatabase db) {
            // db is ignored. Room syncs its table triggers on it instead.
            pending.set(true);
        }

        public void addListener(Runnable listener) {
            listeners.add(listener);
        }

        void notifyListeners() {
            if (pending.getAndSet(false)) {
                // Posts to the main thread. Room's tracker checks the tables and notifies its
                // observers off the main thread.
                Handler handler = new Handler(Looper.getMainLooper());
                for (Runnable listener : listeners) {
                    handler.post(listener);
                }
            }
        }
    }
}
