// Stands in for CameraX's VideoEncoderConfig (R8 name): mime, profile, timebase, size, colour format, data space, frame rates, I-frame interval, bitrate.
package j0;

import android.util.Size;

public class d_2 {
    public final String a;
    public final int b_2;
    public final M.L0_2 c;
    public final Size d;
    public final int e;
    public final e_2 f;
    public final int g, h, i, j;

    d_2(c_2 builder) {
        a = builder.a;
        b_2 = builder.b_2;
        c = builder.c;
        d = builder.d;
        e = builder.e;
        f = builder.f;
        g = builder.g;
        h = builder.h;
        i = builder.i;
        j = builder.j;
    }
}
