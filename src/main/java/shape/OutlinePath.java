package shape;

/**
 * Type only: named by ResultContract's signatures.
 */
public class OutlinePath {
}
