// Stand-in for AndroidX's FragmentState: type only.
package v0;

public class r0_2 {
}
