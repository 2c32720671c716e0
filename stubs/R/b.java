// Stands in for CameraX's ImmutableZoomState (R8 name): a ratio copied from the camera's zoom state.
package R;

import app.bridge.p1_2;

public class b {
    public final float a;

    public b(float a) {
        this.a = a;
    }

    public static b e(p1_2 state) {
        return new b(state.a);
    }
}
