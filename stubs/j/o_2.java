// Stand-in for AppCompat's MenuBuilder: hands on to the served MenuBuilder.
package j;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class o_2 extends MenuBuilder {

    public o_2(Context context) {
        super(context);
    }
}
