/*
 * Checks that CameraUtils passes camera2 values through unchanged. An input configuration keeps
 * the given width and format, and an empty stream configuration map gives an empty
 * reprocess-format array rather than null. The no-op helper only has to return without throwing.
 */
package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.ImageFormat;
import android.hardware.camera2.params.InputConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

@RunWith(RobolectricTestRunner.class)
public class CameraUtilsTest {
    @Test
    public void passesThroughToCamera2() {
        InputConfiguration input = CameraUtils.createInputConfiguration(640, 480, ImageFormat.PRIVATE);
        assertEquals(640, input.getWidth());
        assertEquals(ImageFormat.PRIVATE, input.getFormat());
        // A map built with no outputs has no input formats, so the result is an empty array.
        assertArrayEquals(new int[0], CameraUtils.getReprocessFormats(StreamConfigurationMapBuilder.newBuilder().build()));
        CameraUtils.noOp();
    }
}
