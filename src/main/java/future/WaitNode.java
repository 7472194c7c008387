package future;

/**
 * Type only: named by ResultContract's signatures.
 */
public class WaitNode {
}
