/*
 * Handles exposure compensation. The holder keeps the reported index. ExposureControl tracks the
 * one request in flight as a completer plus a listener. The listener completes once a result shows
 * the requested index with auto-exposure settled, and reset fails and detaches the running request
 * so that a newer one can replace it.
 */
package app.bridge

import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import camerax.CameraOperationException
import completer.FutureCompleter

/** The exposure compensation index the camera reports. */
class ExposureStateHolder {
  var index = 0
    /**
     * Only update can change the index from outside.
     */
    private set

  fun update(index: Int) {
    this.index = index
  }
}

/** Sets the exposure compensation through [cameraControl]; one request runs at a time. */
class ExposureControl(val cameraControl: CaptureControl, val state: ExposureStateHolder, var active: Boolean) {
  var runningCompleter: FutureCompleter? = null
  var runningListener: ExposureResultListener? = null

  /** Fails the running request, if any, and stops waiting for its result. */
  fun reset() {
    // The caller waiting on the old request gets a CameraOperationException instead of never
    // hearing back.
    runningCompleter?.setException(CameraOperationException("Replaced by a newer exposure compensation request."))
    runningCompleter = null
    // Removal is queued on the control's executor, so a result already being dispatched can still
    // reach the old listener.
    runningListener?.let { cameraControl.removeResultListener(it) }
    runningListener = null
  }
}

/** Completes with [index] once a capture result carries it with auto-exposure settled. */
class ExposureResultListener(private val index: Int, private val completer: FutureCompleter?) : CaptureResultListener {
  override fun onCaptureResult(result: TotalCaptureResult): Boolean {
    val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
    val done = result.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION) == index &&
      (aeState == null || aeState in AE_SETTLED_STATES)
    // With a null completer the listener still returns true and removes itself, but completes
    // nothing.
    if (done) completer?.set(index)
    return done
  }
}
