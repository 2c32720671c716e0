// Stands in for CameraX's EncoderCallback (R8 name): x gets an encode error.
package j0;

public interface l {
    void x(g_2 error);

    void onEncodeStop();
}
