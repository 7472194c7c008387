// Stand-in for Room's cursor utilities.
package j3;

import android.database.Cursor;

public final class c_2 {
    public static int F(Cursor cursor, String column) {
        // There is no backtick-quoted name fallback, unlike Room's helper.
        return cursor.getColumnIndexOrThrow(column);
    }
}
