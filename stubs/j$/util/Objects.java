// Stands in for desugar's j$.util.Objects, handing on to java.util.Objects.
package j$.util;

public final class Objects {
    public static Object requireNonNull(Object value) {
        return java.util.Objects.requireNonNull(value);
    }
}
