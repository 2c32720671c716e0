// Stands in for CameraX's VideoConfigUtil (R8 name): the mime type and a profile of the range's bit depth (c), the data space of a range (SDR: the codec's own; 10 bits: HLG), a config.
package i0;

import android.media.MediaFormat;

public class c_2 {
    public static a_2 c(H.C_2 dynamicRange, c0.e_2 mediaSpec, M.i_2 profile) {
        M.i_2 match = profile != null && profile.b == dynamicRange.a ? profile : null;
        return new a_2(match != null ? match.a : mediaSpec.b, match);
    }

    public static j0.e_2 dataSpace(H.C_2 dynamicRange) {
        return dynamicRange.a == 10 ? j0.e_2.HLG : j0.e_2.d;
    }

    public static j0.d_2 config(String mime, int profile, M.L0_2 timebase, android.util.Size size, H.C_2 range, android.util.Range<Integer> frameRate, int bitrate) {
        j0.c_2 builder = new j0.c_2();
        builder.a = mime;
        builder.b_2 = profile;
        builder.c = timebase;
        builder.d = size;
        builder.e = android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
        builder.f = dataSpace(range);
        builder.g = frameRate.getUpper();
        builder.h = frameRate.getUpper();
        builder.i = 1;
        builder.j = bitrate;
        return builder.a();
    }
}
