/*
 * Extends CaptureControl for one camera with the camera's characteristics, a zoom control, and the
 * list of AF triggers that P0_2 records. The zoom control's crop-region zoomer is registered as a
 * result listener at construction. The short methods forward to the base class: r adds listeners,
 * A removes them, E counts a session update, and w picks an AF mode from the characteristics.
 */
package app.bridge;

import android.hardware.camera2.CameraCharacteristics;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The camera control of one camera, with its characteristics, zoom and AF triggers. */
public class u_2 extends CaptureControl {
    public final Characteristics e;
    public final E0_2 i;
    /** The AF triggers sent, each with whether it overrides the AE mode. */
    public final List<Boolean> afTriggers = new ArrayList<>();

    public u_2(Executor executor, CameraCharacteristics characteristics) {
        super(executor);
        e = new Characteristics(characteristics);
        // The active array size is read once here, and every zoom crop is computed against it.
        i = new E0_2(this, new o1_2(characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)));
        // The add goes through the executor, so the zoomer sees results only after the executor
        // has run it.
        addResultListener(i.f);
    }

    public void r(CaptureResultListener listener) {
        addResultListener(listener);
    }

    /** Removing no listener (null) does nothing. */
    public void A(CaptureResultListener listener) {
        if (listener != null) {
            removeResultListener(listener);
        }
    }

    public long E() {
        // Returns the new count, for example 1 on the first call.
        return updateSession();
    }

    /** The preferred AF mode when the camera has it, else off. */
    public int w(int preferredMode) {
        // A camera that lists no AF modes gives null, which is treated like a camera without the
        // preferred mode.
        int[] modes = (int[]) e.a(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (modes != null) {
            for (int mode : modes) {
                if (mode == preferredMode) {
                    return mode;
                }
            }
        }
        // For example, asking for continuous-picture focus on a camera that lists only auto and
        // off gives off.
        return CameraCharacteristics.CONTROL_AF_MODE_OFF;
    }

    public static class Characteristics {
        private final CameraCharacteristics characteristics;

        Characteristics(CameraCharacteristics characteristics) {
            this.characteristics = characteristics;
        }

        /**
         * Returns the raw value, and the caller casts it to the key's type, as w does.
         */
        public Object a(CameraCharacteristics.Key<?> key) {
            return characteristics.get(key);
        }
    }
}
