// Stand-in for AppCompat's ActionMode.Callback (the support action mode callback).
package i;

import android.view.MenuItem;

import j.o_2;

public interface b_2 {

    boolean a(c_2 mode, MenuItem item);

    boolean b(c_2 mode, o_2 menu);

    boolean c(c_2 mode, o_2 menu);

    void d(c_2 mode);
}
