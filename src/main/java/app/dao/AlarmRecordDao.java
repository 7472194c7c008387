/*
 * Serves two unrelated roles chosen by the constructor. Built from the app database, it inserts
 * one AlarmRecord inside a write transaction and reads every AlarmRecord row in id order. Built
 * from a view and its parent, it acts as a cancellation listener that stops the view's animation.
 * Each role's methods cast the fields to types only its own constructor stores, so calling them on
 * an instance built for the other role throws ClassCastException.
 */
package app.dao;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.CancellationSignal;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordadex.smartProducts.data.AppDatabase;

import d1.c0_2;
import d1.z_2;

import java.util.ArrayList;
import java.util.List;

import v0.f1_2;
import v0.i_2;
import v0.k_2;
import v0.n0_2;

import model.AlarmRecord;

/**
 * The fields' contents depend on the constructor. The view constructor stores a View, a ViewGroup,
 * a signal, an operation and animation info, which onCancel() casts back.
 */
public final class AlarmRecordDao implements CancellationSignal.OnCancelListener {



    /**
     * The names follow the database role; in the view role onCancel reads database as the View,
     * insertAdapter as the parent ViewGroup, deleteAdapter as the signal and updateAdapter as the
     * operation it logs.
     */
    public final Object deleteAllQuery;
    public final Object deleteAdapter;
    public final Object insertAdapter;
    public final Object updateAdapter;
    public final Object database;

    public AlarmRecordDao(View view, ViewGroup viewGroup, i_2 signal, k_2 animationInfo, f1_2 operation) {
        this.deleteAllQuery = animationInfo;
        this.database = view;
        this.insertAdapter = viewGroup;
        this.deleteAdapter = signal;
        this.updateAdapter = operation;
    }

    /**
     * The two AlarmRecordDeleteOrUpdateAdapter instances differ only in mode: 0 deletes by id and
     * 1 rewrites the whole row. All adapters share one database.
     */
    public AlarmRecordDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new InsertAdapter(this, appDatabase, 1);
        this.deleteAdapter = new AlarmRecordDeleteOrUpdateAdapter(appDatabase, 0);
        this.updateAdapter = new AlarmRecordDeleteOrUpdateAdapter(appDatabase, 1);
        this.deleteAllQuery = new AlarmRecordDeleteAllQuery(appDatabase);
    }


    public final void saveRecord(AlarmRecord alarmRecord) {

        z_2 db = (z_2) this.database;
        db.b();
        db.a();
        db.a();
        SupportSQLiteDatabase writableDatabase = db.d.getWritableDatabase();
        db.e.g(writableDatabase);
        // With write-ahead logging on, a non-exclusive transaction lets other connections keep
        // reading during the insert; otherwise the standard transaction is used.
        if (writableDatabase.isWriteAheadLoggingEnabled()) {
            writableDatabase.beginTransactionNonExclusive();
        } else {
            writableDatabase.beginTransaction();
        }
        try {
            d1.e_2 adapter = (d1.e_2) this.insertAdapter;
            SupportSQLiteStatement statement = adapter.a();

            try {
                adapter.d(statement, alarmRecord);
                statement.executeInsert();
            } finally {
                // The statement goes back to the adapter through c() even when binding or
                // executeInsert throws.
                adapter.c(statement);
            }

            // Reached only when the insert did not throw; on an exception the transaction is not
            // marked successful, and db.h() still runs in the finally.
            db.d.getWritableDatabase().setTransactionSuccessful();
        } finally {
            db.h();
        }
    }

    public final List<AlarmRecord> getAll() {
        c0_2 query = c0_2.s("SELECT * FROM AlarmRecord ORDER BY id", 0);
        z_2 db = (z_2) this.database;
        db.b();
        Cursor cursor = db.i(query);
        try {
            // Column indices are resolved once by name, so the loop does not depend on the column
            // order of SELECT *. An empty table yields an empty list, never null.
            int columnIndexId = j3.c_2.F(cursor, "id");
            int columnIndexName = j3.c_2.F(cursor, "name");
            int columnIndexMac = j3.c_2.F(cursor, "mac");
            int columnIndexType = j3.c_2.F(cursor, "type");
            int columnIndexDate = j3.c_2.F(cursor, "date");
            int columnIndexNumber = j3.c_2.F(cursor, "deviceNumber");
            List<AlarmRecord> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                AlarmRecord alarmRecord = new AlarmRecord();
                alarmRecord.id = cursor.getInt(columnIndexId);
                alarmRecord.name = cursor.isNull(columnIndexName) ? null : cursor.getString(columnIndexName);
                alarmRecord.mac = cursor.isNull(columnIndexMac) ? null : cursor.getString(columnIndexMac);
                alarmRecord.type = cursor.getInt(columnIndexType);
                alarmRecord.date = cursor.getLong(columnIndexDate);
                alarmRecord.deviceNumber = cursor.getInt(columnIndexNumber);
                result.add(alarmRecord);
            }
            return result;
        } finally {
            cursor.close();
            query.t();
        }
    }

    /**
     * Stops the view's animation, has the parent end the transition it keeps for that view, then
     * calls b() on the signal. The log text uses the operation's toString.
     */
    @Override
    public final void onCancel() {
        View view = (View) this.database;
        view.clearAnimation();
        ((ViewGroup) insertAdapter).endViewTransition(view);
        ((i_2) deleteAdapter).b();
        if (n0_2.G(Log.VERBOSE)) {
            Log.v("FragmentManager", "Animation from operation " + updateAdapter + " has been cancelled.");
        }
    }
}
