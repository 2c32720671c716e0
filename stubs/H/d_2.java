// Stands in for a class that R8 merged: OkHttp's MediaType parser (C), handing on to okhttp3.MediaType, and Tasks.await (d).
package H;

import K8.q_2;
import java.util.concurrent.Future;
import okhttp3.MediaType;

public class d_2 {
    public static q_2 C(String mediaType) {
        return new q_2(MediaType.get(mediaType));
    }

    /**
     * Skips Tasks.await's main-thread check.
     */
    public static Object d(Future<?> task) throws Exception {
        return task.get();
    }
}
