// Stand-in for AndroidX's SpecialEffectsController.Operation: type only.
package v0;

public class f1_2 {
}
