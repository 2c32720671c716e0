// Stands in for CameraX's DefaultSurfaceProcessor (R8 name): j is whether it was released.
package W;

public class e_2 {
    public boolean j;
}
