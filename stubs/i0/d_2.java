// Stands in for CameraX's VideoEncoderConfigDefaultResolver (R8 name): a config from the video spec, whose bitrate (for 1080p at 30 fps) is scaled by pixels and frame rate.
package i0;

import android.util.Range;
import android.util.Size;
import java.util.function.Supplier;

public class d_2 implements Supplier<j0.d_2> {
    private final String mime;
    private final M.L0_2 timebase;
    private final c0.k_2 videoSpec;
    private final Size size;
    private final H.C_2 range;
    private final Range<Integer> frameRate;

    public d_2(String mime, M.L0_2 timebase, c0.k_2 videoSpec, Size size, H.C_2 range, Range<Integer> frameRate) {
        this.mime = mime;
        this.timebase = timebase;
        this.videoSpec = videoSpec;
        this.size = size;
        this.range = range;
        this.frameRate = frameRate;
    }

    @Override
    public j0.d_2 get() {
        // Unlike CameraX, the scaled bitrate is not clamped to the video spec's bitrate range
        // here.
        long bitrate = (long) videoSpec.a * size.getWidth() * size.getHeight() * frameRate.getUpper() / (1920L * 1080 * 30);
        return c_2.config(mime, -1, timebase, size, range, frameRate, (int) bitrate);
    }
}
