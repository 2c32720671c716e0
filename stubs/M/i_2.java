// Stands in for CameraX's EncoderProfilesProxy.VideoProfileProxy (R8 name): mime, bit depth, codec profile and bitrate.
package M;

public class i_2 {
    public final String a;
    /**
     * Only four of the fields CameraX's profile holds.
     */
    public final int b, c, d;

    public i_2(String a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
