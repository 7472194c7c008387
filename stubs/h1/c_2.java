// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration.
package h1;

import android.content.Context;

public class c_2 {
    public final Context a;
    public final String b;
    public final b_2 c;

    public c_2(Context context, String name, b_2 callback) {
        this.a = context;
        this.b = name;
        this.c = callback;
    }
}
