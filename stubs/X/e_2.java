// Stands in for CameraX's DualSurfaceProcessor (R8 name): f is whether it was released.
package X;

public class e_2 {
    public boolean f;
}
