// Stands in for CameraX's EncoderImpl.SurfaceInput (R8 name).
package j0;

public class w_2 {
}
