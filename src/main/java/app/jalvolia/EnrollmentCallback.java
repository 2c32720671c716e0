/*
 * A ResponseCallback for enrollment uploads; all of its behaviour, including what kind selects,
 * comes from the parent constructor.
 */
package app.jalvolia;

import com.jalvolia.sdk.JalvoLiaFaceScanResultCallback;

import listeners.ResponseCallback;

/**
 * Reports an enrollment upload's progress to the SDK, as for any face scan.
 */
public final class EnrollmentCallback extends ResponseCallback {
    public EnrollmentCallback(JalvoLiaFaceScanResultCallback callback, int kind) {
        super(callback, kind);
    }
}
