/*
 * Turns a 1-based int constant into its 0-based ordinal, so 1 gives 0 and 3 gives 2, while 0 would
 * give -1.
 */
package app.bridge;

/** Enum constants kept as ints numbered from 1 (R8's unboxed enums). */
public final class J {
    /** The ordinal of the constant numbered value. */
    public static int i(int value) {
        return value - 1;
    }
}
