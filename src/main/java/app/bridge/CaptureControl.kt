/*
 * Acts as the hub for capture results. Listeners are added and removed through the executor, and
 * each result is offered to every registered listener, which returns true to be dropped. The
 * control also keeps a running count of session updates, which listeners compare with result
 * sequence ids.
 */
package app.bridge

import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor

/** The auto-exposure states in which exposure has settled. */
val AE_SETTLED_STATES = setOf(
  CaptureResult.CONTROL_AE_STATE_CONVERGED, CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED, CaptureResult.CONTROL_AE_STATE_LOCKED
)

/** Gets each capture result; returning true removes the listener. */
fun interface CaptureResultListener {
  fun onCaptureResult(result: TotalCaptureResult): Boolean
}

/**
 * The camera control: runs its work on [executor], hands each capture result to its listeners
 * and counts the session updates it asks for.
 */
open class CaptureControl(@JvmField val executor: Executor) {
  /**
   * Copy-on-write, so onCaptureResult can iterate while the executor adds or removes listeners.
   */
  private val listeners = CopyOnWriteArraySet<CaptureResultListener>()

  @JvmField var sessionUpdateId = 0L

  fun addResultListener(listener: CaptureResultListener) {
    executor.execute { listeners.add(listener) }
  }

  fun removeResultListener(listener: CaptureResultListener) {
    executor.execute { listeners.remove(listener) }
  }

  fun onCaptureResult(result: TotalCaptureResult) {
    // Every listener sees the result before any is removed, and only those that returned true are
    // taken out.
    listeners.filter { it.onCaptureResult(result) }.forEach(listeners::remove)
  }

  /**
   * Pre-increment, so the first update returns 1 and each later one returns one more.
   */
  fun updateSession(): Long = ++sessionUpdateId
}
