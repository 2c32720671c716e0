// Stands in for MediaRouter's provider state (R8 name): its global router (d), whether sessions changed (v); y refreshes its callbacks.
package r1;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    public final l d;
    public final List<Runnable> callbacks = new ArrayList<>();
    public boolean v;

    public q_2(l d) {
        this.d = d;
    }

    public void y() {
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }
}
