/*
 * Static camera2 helpers: one wraps width, height and format in an InputConfiguration, one asks a
 * StreamConfigurationMap which output formats accept ImageFormat.PRIVATE input, and one does
 * nothing.
 */
package app.bridge;

import android.graphics.ImageFormat;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;

public abstract class CameraUtils {
    public static InputConfiguration createInputConfiguration(int width, int height, int format) {
        return new InputConfiguration(width, height, format);
    }

    public static int[] getReprocessFormats(StreamConfigurationMap streamConfigurationMap) {
        return streamConfigurationMap.getValidOutputFormatsForInput(ImageFormat.PRIVATE);
    }

    public static void noOp() {
    }
}
