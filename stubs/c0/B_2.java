// Stands in for an R8-merged lambda of CameraX's Recorder that handles a new surface request (g is the Recorder).
package c0;

public class B_2 {
    public final D_2 g;

    public B_2(D_2 g) {
        this.g = g;
    }
}
