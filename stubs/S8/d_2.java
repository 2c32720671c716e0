// Stands in for CameraX's Threads (R8 name): v tells whether the caller is on the main thread.
package S8;

import android.os.Looper;

public class d_2 {
    public static boolean v() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
