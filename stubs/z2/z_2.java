// Stands in for CameraX's Logger (R8 name), the same logger as logging.LogHelper.
package z2;

import android.util.Log;
import logging.LogHelper;

public class z_2 extends LogHelper {
    public static void e(String tag, String message) {
        log(tag, message);
    }

    public static void D(String tag, String message) {
        Log.w(tag, message);
    }

    public static void h(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
