/*
 * Follows the capture results of one P0_2 focus request. While AF is triggered, it judges from the
 * sequence of AF states whether focus has settled and succeeded, and writes that into P0_2's l_2
 * and m. Once focus has settled and a late enough result arrives, it completes the request through
 * finish and asks to be removed.
 */
package app.bridge;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/** Follows the capture results of a focus request until AF settles; then completes it. */
public class L0_2 implements CaptureResultListener {
    private final P0_2 control;
    private final boolean autoMode;
    private final long sessionUpdateId;

    public L0_2(P0_2 control, boolean autoMode, long sessionUpdateId) {
        this.control = control;
        this.autoMode = autoMode;
        this.sessionUpdateId = sessionUpdateId;
    }

    @Override
    public boolean onCaptureResult(TotalCaptureResult result) {
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        if (control.g) {
            // Without auto mode, or without a reported AF state, there is nothing to wait for, so
            // focus counts as settled and successful.
            if (!autoMode || afState == null) {
                control.m = true;
                control.l_2 = true;
            } else if (control.h == CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN) {
                if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED) {
                    control.m = true;
                    control.l_2 = true;
                } else if (afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                    control.m = false;
                    control.l_2 = true;
                }
            }
        }
        // A result's sequence id counts the session updates made before its request.
        if (control.l_2 && result.getSequenceId() >= sessionUpdateId) {
            control.finish(control.m);
            return true;
        }
        if (afState != null) {
            // Recorded only after the settle check, so h holds the previous result's state while
            // the next result is judged.
            control.h = afState;
        }
        return false;
    }
}
