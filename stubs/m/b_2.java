// Stand-in for an androidx.collection container (ArraySet): only its no-arg constructor is used.
package m;

public class b_2 {
}
