// Stands in for CameraX's VideoEncoderConfigVideoProfileResolver (R8 name): a config from the encoder profile.
package r;

import android.util.Range;
import android.util.Size;
import java.util.function.Supplier;

public class i1_2 implements Supplier<j0.d_2> {
    private final String mime;
    private final M.L0_2 timebase;
    private final Size size;
    private final M.i_2 profile;
    private final H.C_2 range;
    private final Range<Integer> frameRate;

    public i1_2(String mime, M.L0_2 timebase, c0.k_2 videoSpec, Size size, M.i_2 profile, H.C_2 range, Range<Integer> frameRate, int kind) {
        this.mime = mime;
        this.timebase = timebase;
        this.size = size;
        this.profile = profile;
        this.range = range;
        this.frameRate = frameRate;
    }

    @Override
    public j0.d_2 get() {
        // profile.d passes unscaled here; CameraX scales profile bitrate and clamps it to the
        // spec.
        return i0.c_2.config(mime, profile.c, timebase, size, range, frameRate, profile.d);
    }
}
