/*
 * Supplies, through its b() override, the SQL that removes every row from the alarm record table.
 */
package app.dao;

import com.tordadex.smartProducts.data.AppDatabase;

import d1.g0_2;

public final class AlarmRecordDeleteAllQuery extends g0_2 {

    public AlarmRecordDeleteAllQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM alarmRecord";
    }
}
