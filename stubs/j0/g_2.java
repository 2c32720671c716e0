// Stands in for CameraX's EncodeException (R8 name).
package j0;

public class g_2 extends Exception {
    public g_2(String message, Throwable cause) {
        super(message, cause);
    }
}
