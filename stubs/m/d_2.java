// Stand-in for an androidx.collection container (LongSparseArray): only its no-arg constructor is used.
package m;

public class d_2 {
}
