// Stand-in for a library's precondition checks.
package checks;

public class StateChecks {
    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
