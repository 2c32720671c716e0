// Stands in for CameraX's SurfaceRequest (R8 name): a tells whether a surface was provided (e).
package H;

import android.util.Range;
import android.util.Size;
import java.util.concurrent.CompletableFuture;

public class E0_2 {
    public final Size b;
    public final C_2 c;
    public final Range<Integer> d;
    public final CompletableFuture<Object> e = new CompletableFuture<>();

    public E0_2(Size b, C_2 c, Range<Integer> d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * Nothing here completes e; CameraX's request has provideSurface.
     */
    public boolean a() {
        return e.isDone();
    }
}
