// Stands in for CameraX's CameraControl.OperationCanceledException (R8 name).
package H;

public class n_2 extends Exception {
    public n_2(String message) {
        super(message);
    }
}
