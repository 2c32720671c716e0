// Stands in for CameraX's VideoEncoderDataSpace (R8 name): colour standard, transfer and range; d leaves them to the codec.
package j0;

import android.media.MediaFormat;

public class e_2 {
    public static final e_2 d = new e_2(0, 0, 0);
    public static final e_2 f = new e_2(MediaFormat.COLOR_STANDARD_BT709, MediaFormat.COLOR_TRANSFER_SDR_VIDEO, MediaFormat.COLOR_RANGE_LIMITED);
    public static final e_2 HLG = new e_2(MediaFormat.COLOR_STANDARD_BT2020, MediaFormat.COLOR_TRANSFER_HLG, MediaFormat.COLOR_RANGE_LIMITED);
    public final int standard, transfer, range;

    public e_2(int standard, int transfer, int range) {
        this.standard = standard;
        this.transfer = transfer;
        this.range = range;
    }
}
