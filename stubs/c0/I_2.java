// Stands in for CameraX's CameraCaptureCallback (R8 name).
package c0;

public interface I_2 {
}
