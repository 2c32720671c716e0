// Stands in for CameraX's DynamicRange (R8 name): a is the bit depth (8 for SDR, 10 for HLG).
package H;

public class C_2 {
    /**
     * No encoding, unlike CameraX's DynamicRange.
     */
    public final int a;

    public C_2(int a) {
        this.a = a;
    }
}
