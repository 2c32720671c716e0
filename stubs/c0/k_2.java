// Stands in for CameraX's VideoSpec (R8 name): a is the bitrate for 1080p at 30 fps.
package c0;

public class k_2 {
    public final int a;

    public k_2(int a) {
        this.a = a;
    }
}
