package host;

/**
 * Type only: named by ResultContract's signatures.
 */
public class ContractHost {
}
