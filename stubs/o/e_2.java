// Stand-in for AndroidX core's object pool (Pools): only its constructor is used.
package o;

public class e_2 {

    /** The pool's size and kind are not kept: nothing reads them. */
    public e_2(int maxSize, int kind) {
    }
}
