// Stand-in for AndroidX's FragmentManagerViewModel: the retained fragments, keyed by their id.
package v0;

import java.util.HashMap;

public class p0_2 extends HashMap<String, u_2> {

    public void d(u_2 f) {
        // Removes even after state is saved, unlike AndroidX, which skips the removal then.
        remove(f.e);
    }
}
