// Stands in for CameraX's SurfaceProcessorNode (R8 name): q sends the surface outputs of an input edge and an output entry.
package R6;

import java.util.Map;

public interface c_2 {
    void q(W.m_2 inputEdge, Map.Entry<?, ?> output);
}
