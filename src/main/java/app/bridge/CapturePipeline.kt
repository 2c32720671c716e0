/*
 * Builds capture-pipeline steps on top of a CaptureControl. Waiters and completer callbacks
 * register as result listeners and complete a future from the first fitting result. The AE
 * precapture trigger and the still-capture submitter each queue such a listener on the control's
 * executor and then count a session update at once. ActionRunnable carries deferred actions,
 * chosen by kind, against a control, a waiter, a completer or the camera registry.
 */
package app.bridge

import android.hardware.camera2.TotalCaptureResult
import completer.FutureCompleter
import futurebuilder.ResolverFutures
import registry.CameraRegistry
import java.util.concurrent.ScheduledExecutorService
import java.util.function.Predicate

/** A capture pipeline step: its camera control, the executor that times it, and its time limit. */
class PipelineTask(val cameraControl: CaptureControl, val executor: ScheduledExecutorService, val timeoutNanos: Long)

/** Waits for the first capture result that passes [check]; [future] completes with it. */
class ResultWaiter(private val check: Predicate<TotalCaptureResult>) : CaptureResultListener {
  var completer: FutureCompleter? = null
  /**
   * onCaptureResult needs completer to be set, so the resolver behind this future must have
   * supplied it before a passing result arrives.
   */
  val future = ResolverFutures.fromResolver(CallbackHandler(this, 6))

  override fun onCaptureResult(result: TotalCaptureResult): Boolean {
    // A result that fails the check keeps the waiter registered for the next one.
    if (!check.test(result)) return false
    completer!!.set(result)
    return true
  }
}

/**
 * Kind 5: stops a waiter's capture results. 27: one camera of a shutdown is released. 16: the
 * shutdown is finished. 0: updates the session and completes with its update id.
 */
class ActionRunnable(val target: Any?, val arg: Any?, val kind: Int) : Runnable {
  /**
   * Any kind other than 5, 27 and 16 takes the last branch, so it updates the session and
   * completes arg with the new id, for example 4 if three updates came before.
   */
  override fun run() {
    when (kind) {
      5 -> (target as CaptureControl).removeResultListener(arg as ResultWaiter)
      27 -> {
        val registry = target as CameraRegistry
        // The removal and the empty check share the registry lock, so two cameras released at once
        // cannot both finish the deinit or both miss it.
        synchronized(registry.lock) {
          registry.releasingCameras.remove(arg)
          // The last camera released finishes the deinit.
          if (registry.releasingCameras.isEmpty()) {
            // After completing, both the completer and the future go back to null, so this
            // completer is never completed twice.
            registry.deinitCompleter!!.set(null)
            registry.deinitCompleter = null
            registry.deinitFuture = null
          }
        }
      }
      16 -> (arg as FutureCompleter).set(null)
      else -> (arg as FutureCompleter).set((target as CaptureControl).updateSession())
    }
  }
}

/** The auto-exposure precapture trigger, sent through [control]. */
class AePrecapture(private val control: CaptureControl) {
  /**
   * Set by trigger and cleared by finish.
   */
  var triggered = false

  /** Sends the trigger; the capture result that follows completes [completer]. */
  fun trigger(completer: FutureCompleter) {
    triggered = true
    // A kind 0 callback completes on the next result it sees, whatever that result holds.
    control.addResultListener(CompleterCallback(0, completer))
    control.updateSession()
  }

  /** Cancels the trigger once the capture is done. */
  fun finish() {
    triggered = false
    control.updateSession()
  }
}

/** The pipeline's controls: one AE precapture trigger serves before and after the capture. */
class PipelineControl(control: CaptureControl) {
  val precaptureHelper = AePrecapture(control)
  /**
   * Refers to the same object, so finishing after the capture clears the flag that was set before
   * it.
   */
  val postCaptureHelper = precaptureHelper
}

class PipelineState {
  var preCaptureTriggered = false
}

class PreCaptureTask(val control: PipelineControl, val state: PipelineState)

class PostCaptureTask(val control: PipelineControl)

/** Submits still captures through [control]; the capture result goes to the callback. */
class StillCaptureSubmitter(private val control: CaptureControl) {
  fun submit(callback: CompleterCallback) {
    // The listener is queued on the executor, while the update is counted at once.
    control.addResultListener(callback)
    control.updateSession()
  }
}

/** Kind 0: completes [completer] with null when the capture it came with completes. */
class CompleterCallback(kind: Int, private val completer: FutureCompleter) : CaptureResultListener {
  /**
   * Ignores both kind and the result's contents: the first result after registration completes the
   * future with null and removes the callback.
   */
  override fun onCaptureResult(result: TotalCaptureResult): Boolean {
    completer.set(null)
    return true
  }
}
