// Stand-in for AppCompat's MenuWrapperICS: hands on to the served wrapper.
package j;

import android.content.Context;

import androidx.appcompat.view.menu.MenuWrapperICS;

public class f0_2 extends MenuWrapperICS {

    public f0_2(Context context, o_2 menu) {
        super(context, menu);
    }
}
