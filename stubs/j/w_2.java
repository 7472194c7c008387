// Stand-in for AppCompat's MenuItemWrapperICS: hands on to the served wrapper.
package j;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

public class w_2 extends MenuItemWrapperICS {

    public w_2(Context context, c0.b_2 item) {
        super(context, item);
    }
}
