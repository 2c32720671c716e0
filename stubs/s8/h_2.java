// Stands in for Kotlin's Intrinsics (R8 name), handing on to kotlin.jvm.internal.Intrinsics.
package s8;

import kotlin.jvm.internal.Intrinsics;

public class h_2 {
    public static void i(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
