package app.bridge;

import android.graphics.ImageFormat;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;

/**
 * Static pass-throughs to camera2 parameter constructors and queries.
 */
public abstract class CameraUtils {
    public static InputConfiguration createInputConfiguration(int i, int i2, int i3) {
        return new InputConfiguration(i, i2, i3);
    }

    public static int[] getReprocessFormats(StreamConfigurationMap streamConfigurationMap) {
        // The input format is fixed; callers cannot choose another.
        return streamConfigurationMap.getValidOutputFormatsForInput(ImageFormat.PRIVATE);
    }

    public static void noOp() {
    }
}
