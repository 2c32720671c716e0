// Stands in for CameraX's SessionConfig.BaseBuilder (R8 name): camera capture callbacks of its capture config (b_2.f) and its own (e).
package M;

import java.util.ArrayList;
import java.util.List;

public class A0_2 {
    /**
     * Lacks CameraX's surfaces, state callbacks and error listeners.
     */
    public final CaptureConfigBuilder b_2 = new CaptureConfigBuilder();
    public final List<Object> e = new ArrayList<>();

    public static class CaptureConfigBuilder {
        public final ArrayList<Object> f = new ArrayList<>();
    }
}
