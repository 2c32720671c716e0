// Stands in for CameraX's VideoEncoderConfig.Builder (R8 name): a() builds the config.
package j0;

import android.util.Size;

public class c_2 {
    public String a;
    public int b_2;
    public M.L0_2 c;
    public Size d;
    public int e;
    public e_2 f;
    public int g, h, i, j;

    public d_2 a() {
        return new d_2(this);
    }
}
