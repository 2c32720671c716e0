// Stands in for androidx's Preconditions (R8 name): g is checkState, message first.
package B0;

public class e_2 {
    public static void g(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
