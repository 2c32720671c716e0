// Stands in for CameraX's Recorder (R8 name): its encoder session (b0), the encoder config (c0_3), the data-space quirk fix switch (j0) and what makes them.
package c0;

import j0.d_2;
import j0.x_2;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

public class D_2 {
    public final Function<d_2, x_2> e;
    public final P.j_2 d;
    public final Executor c;
    public final AtomicReference<Object> E;
    public W.g_2 b0;
    public M.i_2 v;
    public boolean j0;
    public d_2 c0_3;
    public x_2 encoder;

    public D_2(Function<d_2, x_2> encoderFactory, Executor executor, e_2 mediaSpec) {
        e = encoderFactory;
        c = executor;
        d = new P.j_2(executor);
        E = new AtomicReference<>(mediaSpec);
        b0 = new W.g_2(e, d, c);
    }

    public static Object k(AtomicReference<Object> observable) {
        return observable.get();
    }
}
