// Stands in for CameraX's VideoEncoderSession (R8 name): state c numbered from 1 (NOT_INITIALIZED), its request (h) and encoder.
package W;

import java.util.concurrent.Executor;
import java.util.function.Function;

public class g_2 {
    public final Function<j0.d_2, j0.x_2> factory;
    public final Executor e;
    public int c = 1;
    public H.E0_2 h;
    public o0.l k, m;
    public o0.i_2 releasedCompleter, readyToReleaseCompleter;
    public j0.x_2 encoder;

    public g_2(Function<j0.d_2, j0.x_2> factory, Executor e, Executor mainExecutor) {
        this.factory = factory;
        this.e = e;
    }
}
