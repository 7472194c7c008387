// Stand-in for AndroidX's Fragment: hands on to the framework's android.app.Fragment.
package v0;

import android.app.Fragment;

import java.util.UUID;

public class u_2 extends Fragment {

    /** Unique id of this fragment ("who"). */
    public String e = UUID.randomUUID().toString();

    /** Whether it has been added to a manager. */
    public boolean k;

    /** Whether it is retained. */
    public boolean A;

    /** Its child manager. */
    public final n0_2 t = new n0_2();
}
