// Stands in for camera2's CameraCaptureSessionCompat StateCallbackExecutorWrapper (R8 name): a holds the wrapped callback.
package B;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Holds no executor and forwards no callbacks, unlike CameraX's wrapper.
 */
public class h_2 {
    public final CameraCaptureSession.StateCallback a;

    public h_2(CameraCaptureSession.StateCallback a) {
        this.a = a;
    }
}
