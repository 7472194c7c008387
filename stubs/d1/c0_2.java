// Stand-in for Room's RoomSQLiteQuery: SQL text and its bound arguments.
package d1;

import java.util.Arrays;

public final class c0_2 {
    public final String sql;
    public final Object[] args;

    private c0_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    /**
     * Always a new query, unlike Room's acquire, which reuses pooled ones.
     */
    public static c0_2 s(String sql, int argCount) {
        return new c0_2(sql, argCount);
    }

    // Indexes start at 1, as in SQL.
    public void e(int index) {
        args[index - 1] = null;
    }

    public void f(String value, int index) {
        args[index - 1] = value;
    }

    public void t() {
        Arrays.fill(args, null);
    }
}
