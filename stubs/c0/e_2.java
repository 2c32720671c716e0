// Stands in for CameraX's MediaSpec (R8 name): its video spec (a) and video mime type (b).
package c0;

public class e_2 {
    public final k_2 a;
    public final String b;

    public e_2(k_2 a, String b) {
        this.a = a;
        this.b = b;
    }
}
