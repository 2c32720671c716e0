// Stands in for CameraX's video DeviceQuirks (R8 name): a holds the quirks of this device; m finds one by class.
package h0;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static final a_2 a = new a_2();
    /**
     * Empty here; CameraX loads this device's quirks.
     */
    public final List<Object> quirks = new ArrayList<>();

    public Object m(Class<?> quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
