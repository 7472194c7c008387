// Stand-in for AndroidX's FragmentStateManager: keeps the fragment it manages.
package v0;

public class s0_2 {

    public final u_2 c;

    public s0_2(u_2 fragment) {
        this.c = fragment;
    }
}
