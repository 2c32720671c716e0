// Stands in for CameraX's EncoderImpl.MediaCodecCallback (R8 name): l is its encoder.
package j0;

public class v_2 {
    public final x_2 l;

    public v_2(x_2 l) {
        this.l = l;
    }
}
