/*
 * Binds an AlarmRecord to one of two SQL statements chosen by mode. Mode 0 deletes the row with
 * the record's id. Any other mode rewrites all six columns of the row with that id and aborts on a
 * constraint conflict. b() gives the SQL, and d() casts the entity and hands it to bind(), which
 * fills the placeholders in the order the SQL lists them.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordadex.smartProducts.data.AppDatabase;

import model.AlarmRecord;

public final class AlarmRecordDeleteOrUpdateAdapter extends d1.e_2 {
    public final int mode;




    public AlarmRecordDeleteOrUpdateAdapter(AppDatabase appDatabase, int mode) {
        super(appDatabase);
        this.mode = mode;

    }

    @Override
    public final String b() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `AlarmRecord` WHERE `id` = ?";
            default:
                // Any mode other than 0 lands here, so mode 1 and, say, mode 7 both produce the
                // update.
                return "UPDATE OR ABORT `AlarmRecord` SET `id` = ?,`name` = ?,`mac` = ?,`type` = ?,`date` = ?,`deviceNumber` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void d(SupportSQLiteStatement statement, Object entity) {
        switch (this.mode) {
            case 0:
                bind(statement, (AlarmRecord) entity);
                return;
            default:
                bind(statement, (AlarmRecord) entity);
                return;
        }
    }

    public final void bind(SupportSQLiteStatement statement, AlarmRecord alarmRecord) {
        switch (this.mode) {
            case 0:
                statement.bindLong(1, alarmRecord.id);
                return;
            default:
                // Placeholder 7 is the WHERE id, so the id is bound twice: position 1 sets the id
                // column and position 7 selects the row. For id 5, both get 5.
                statement.bindLong(1, alarmRecord.id);
                String name = alarmRecord.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String mac = alarmRecord.mac;
                if (mac == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, mac);
                }
                statement.bindLong(4, alarmRecord.type);
                statement.bindLong(5, alarmRecord.date);
                statement.bindLong(6, alarmRecord.deviceNumber);
                statement.bindLong(7, alarmRecord.id);
                return;
        }
    }
}
