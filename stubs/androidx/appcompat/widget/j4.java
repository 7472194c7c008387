// Stand-in for the record row's view binding (layout_item_record): holds the row's views.
package androidx.appcompat.widget;

import android.view.View;
import android.widget.TextView;

public final class j4 {

    /** The row root. */
    public final View b;
    /** tv_date. */
    public final TextView a;
    /** tv_mac, tv_mac_title, tv_name, tv_name_title, tv_type. */
    public final TextView c, d, e, f, g;

    public j4(View root, TextView date, TextView mac, TextView macTitle, TextView name, TextView nameTitle, TextView type) {
        this.b = root;
        this.a = date;
        this.c = mac;
        this.d = macTitle;
        this.e = name;
        this.f = nameTitle;
        this.g = type;
    }
}
