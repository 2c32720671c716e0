/*
 * Holds the pieces of one camera's zoom: its camera control, the current zoom ratio, the
 * crop-region zoomer that watches results, and the state holder that e writes each new zoom state
 * into.
 */
package app.bridge;

/** The zoom control: zooms while the camera is active and publishes the zoom state. */
public class E0_2 {
    public final u_2 a;
    public final p1_2 d = new p1_2();
    public final o1_2 f;
    /** The published zoom state. */
    public final androidx.lifecycle.C_2 g = new androidx.lifecycle.C_2();
    public boolean c;

    public E0_2(u_2 a, o1_2 f) {
        this.a = a;
        this.f = f;
    }

    public void e(R.b zoomState) {
        g.setValue(zoomState);
    }
}
