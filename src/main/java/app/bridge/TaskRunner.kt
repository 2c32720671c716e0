/*
 * Runs one deferred call, with kind choosing which target method receives the int arg and the
 * payload. The two four-argument constructors differ only in parameter order, and the
 * three-argument one fixes kind 9 for serial delivery. Most kinds just forward arg and payload.
 * Kinds 7 and 8 deliver activity results through a result registry, 6 sends an event to many
 * listeners, and 2 starts an exposure-compensation request.
 */
package app.bridge

import activity.ComponentResultRegistry
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.Bundle
import browser.ScrollEngagementCallback
import camerax.CameraOperationException
import completer.FutureCompleter
import dispatch.SerialSource
import events.SessionEvent
import imaging.StateNotifier
import imaging.StateSnapshot
import media.ListenerEntry
import media.ListenerEvent
import preconditions.Checks
import result.ResultRegistry
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

// Runnable that runs one of several posted tasks, selected by [kind].
class TaskRunner :
    Runnable {
  /**
   * Receiver of the call; every branch casts it, so its type must match kind.
   */
  val target: Any?
  val arg: Int
  /**
   * Second argument for the call; its type, and whether it may be null, depend on kind.
   */
  val payload: Any?
  val kind: Int

  constructor(target: Any?, arg: Int, payload: Any?, kind: Int) {
    this.target = target
    this.arg = arg
    this.payload = payload
    this.kind = kind
  }

  /**
   * Takes payload before arg and otherwise works like the first constructor.
   */
  constructor(target: Any?, payload: Any?, arg: Int, kind: Int) {
    this.kind = kind
    this.target = target
    this.payload = payload
    this.arg = arg
  }

  constructor(source: SerialSource, code: Int, data: Serializable?) :
      this(source, code, data, 9)

  override fun run() {
    when (kind) {
      3 -> {
        val requestTarget = target as RequestTarget
        val completer = payload as FutureCompleter?
        requestTarget.handle(arg, completer)
      }

      9 -> {
        val receiver = (target as SerialSource).receiver
        val data = payload as Serializable?
        receiver.deliver(arg, data)
      }

      7 -> {
        val registry: ResultRegistry = target as ComponentResultRegistry
        val resultValue = (payload as androidx.lifecycle.H_2).b
        // The request code is mapped to a key, and an unknown code is ignored. With no registered
        // callback, the result is parked in deliveredResults and the pending entry is removed.
        // Otherwise it is delivered only if the key was still in launchedKeys, so each launch gets
        // at most one result.
        val key = registry.requestCodeToKey.get(arg)
        if (key != null) {
          val record = registry.keyToCallback.get(key)
          val callback = record?.callback
          if (callback == null) {
            registry.pendingResults.remove(key)
            registry.deliveredResults.put(key, resultValue)
          } else {
            if (registry.launchedKeys.remove(key)) {
              callback.onResult(resultValue)
            }
          }
        }
      }

      8 -> {
        val registry: ResultRegistry = target as ComponentResultRegistry
        val e = payload as IntentSender.SendIntentException
        // A failed IntentSender launch is reported as RESULT_CANCELED, with the exception carried
        // in the intent's extras.
        val intent = Intent()
          .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
          .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
        registry.dispatchResult(arg, Activity.RESULT_CANCELED, intent)
      }

      0 -> {
        val notifier = target as StateNotifier
        val event = payload as SessionEvent?
        notifier.postEvent(arg, event)
      }

      5 -> {
        val callback = (target as DeviceCallbackWrapper).callback
        val device = payload as CameraDevice
        callback.onError(device, arg)
      }

      1 -> {
        val notifier = target as StateNotifier
        val snapshot = payload as StateSnapshot?
        notifier.postState(arg, snapshot)
      }

      6 -> {
        val listenerSet = target as CopyOnWriteArraySet<ListenerEntry>
        // Released entries are skipped. For the others, the code is added to flags unless it is
        // -1, the entry is marked pending, and the event is dispatched to its listener. A
        // copy-on-write set iterates over a snapshot, so changes made during dispatch do not
        // disturb the loop.
        for (entry in listenerSet) {
          val errorCode = arg
          if (!entry.released) {
            if (errorCode != -1) {
              entry.flags.add(errorCode)
            }
            entry.pending = true
            (payload as ListenerEvent).dispatch(entry.listener)
          }
        }
      }

      4 -> {
        val callback = (target as CaptureCallbackWrapper).callback
        val session = payload as CameraCaptureSession
        callback.onCaptureSequenceAborted(session, arg)
      }

      2 -> {
        val control = target as ExposureControl
        val completer = payload as FutureCompleter?
        if (!control.active) {
          control.state.update(0)
          completer!!.setException(CameraOperationException("Camera is not active."))
          return
        } else {
          control.reset()
          // Only one exposure request may run at a time: after reset, both running slots must be
          // empty or checkState throws.
          Checks.checkState(
            "mRunningCompleter should be null when starting set a new exposure compensation value",
            control.runningCompleter == null
          )
          Checks.checkState(
            "mRunningCaptureResultListener should be null when starting set a new exposure compensation value",
            control.runningListener == null
          )
          // The listener is built from the target value in arg and the completer, then stored and
          // registered before updateSession is called.
          val captureResultListener = ExposureResultListener(arg, completer)
          control.runningListener = captureResultListener
          control.runningCompleter = completer
          val cameraControl = control.cameraControl
          cameraControl.addResultListener(captureResultListener)
          cameraControl.updateSession()
        }
      }

      else -> {
        val callback = target as ScrollEngagementCallback
        val extras = payload as Bundle?
        callback.onGreatestScrollPercentageIncreased(arg, extras)
      }
    }
  }
}
