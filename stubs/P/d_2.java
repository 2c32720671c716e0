// Stands in for CameraX's HandlerScheduledExecutorService (R8 name): the camera's scheduler, on one thread.
package P;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class d_2 extends ScheduledThreadPoolExecutor {
    public d_2() {
        // Uses one pool thread of its own, where CameraX's version posts its tasks to an Android
        // Handler.
        super(1);
    }
}
