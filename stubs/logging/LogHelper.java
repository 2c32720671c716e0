// Stands in for CameraX's Logger: writes to android.util.Log.
package logging;

import android.util.Log;

public class LogHelper {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
