// Stands in for CameraX's SurfaceEdge (R8 name).
package W;

public class m_2 {
}
