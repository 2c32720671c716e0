// Stands in for CameraX's BufferInput state observable (R8 name): observers with their executors (a) and the current state (b_2).
package j0;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class t_2 {
    public final Map<M.q0_2, Executor> a = new LinkedHashMap<>();
    public Object b_2;
}
