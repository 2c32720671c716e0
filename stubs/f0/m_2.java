// Stands in for an R8-merged lambda of CameraX's AudioStreamImpl that sets its callback (g is the stream).
package f0;

public class m_2 {
    public final h_2 g;

    public m_2(h_2 g) {
        this.g = g;
    }
}
