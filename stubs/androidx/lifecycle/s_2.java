// Stand-in for AndroidX's LifecycleOwner: type only.
package androidx.lifecycle;

public interface s_2 {
}
