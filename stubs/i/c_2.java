// Stand-in for AppCompat's ActionMode: hands on to androidx.appcompat.view.ActionMode.
package i;

import androidx.appcompat.view.ActionMode;

public abstract class c_2 extends ActionMode {
}
