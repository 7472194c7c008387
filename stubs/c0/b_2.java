// Stand-in for AndroidX core's SupportMenuItem: hands on to androidx.core.internal.view.SupportMenuItem.
package c0;

import androidx.core.internal.view.SupportMenuItem;

public interface b_2 extends SupportMenuItem {
}
