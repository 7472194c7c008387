// Stand-in for AndroidX's fragment AnimationInfo: type only.
package v0;

public class k_2 {
}
