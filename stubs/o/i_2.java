// Stand-in for a pooled entry type of AndroidX core: type only.
package o;

public class i_2 {
}
