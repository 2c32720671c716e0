/*
 * Zooms by narrowing a crop rectangle centred on the sensor's active array, and listens to capture
 * results to confirm each change. Setting a ratio replaces the crop at once and fails any request
 * still waiting. The new request completes only when a result reports exactly the new crop region,
 * so callers learn when the zoom has actually reached the camera.
 */
package app.bridge;

import android.graphics.Rect;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/** Zooms by cropping the sensor's active array around its centre. */
public class o1_2 implements CaptureResultListener {
    private final Rect sensor;
    private Rect crop;
    private o0.i_2 pending;

    public o1_2(Rect sensor) {
        this.sensor = sensor;
        this.crop = sensor;
    }

    public Rect c() {
        return crop;
    }

    /** The completer completes once a capture result carries the new crop region. */
    public void i(float zoomRatio, o0.i_2 completer) {
        // For example, a 4000x3000 array at ratio 2 gives a 2000x1500 crop starting at (1000,
        // 750); the int casts truncate, and a ratio below 1 gives a crop larger than the array.
        int width = (int) (sensor.width() / zoomRatio);
        int height = (int) (sensor.height() / zoomRatio);
        int left = sensor.centerX() - width / 2;
        int top = sensor.centerY() - height / 2;
        crop = new Rect(left, top, left + width, top + height);
        // The superseded request is failed, so each caller hears back once.
        if (pending != null) {
            pending.d(new H.n_2("There is a new zoomRatio being set"));
        }
        pending = completer;
    }

    @Override
    public boolean onCaptureResult(TotalCaptureResult result) {
        if (pending != null && crop.equals(result.get(CaptureResult.SCALER_CROP_REGION))) {
            pending.b(null);
            pending = null;
        }
        // Never asks to be removed, so it stays registered for every later zoom.
        return false;
    }
}
