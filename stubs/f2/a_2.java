// Stand-in for an argument-check helper (Preconditions.checkArgument).
package f2;

public final class a_2 {

    public static void e(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}
