// Stand-in for AndroidX's ViewModelStoreOwner: gives its store.
package androidx.lifecycle;

public interface s0_2 {

    Object c();
}
