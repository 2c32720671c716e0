/*
 * Robolectric tests for TaskRunner. It is built from a receiver, one or two arguments and usually
 * an int kind, and run invokes the operation the kind selects. Each test covers one kind or a
 * pair, collecting what the receivers report in got. The launch helper registers a request code,
 * its key, a callback that records results, and marks the key as launched, which is what kinds 7
 * and 8 check before they deliver a result.
 */
package app.bridge

import activity.ComponentResultRegistry
import android.app.Instrumentation.ActivityResult
import android.content.IntentSender.SendIntentException
import android.hardware.camera2.*
import android.hardware.camera2.impl.*
import android.os.Bundle
import androidx.lifecycle.H_2
import browser.ScrollEngagementCallback
import camerax.CameraOperationException
import completer.FutureCompleter
import dispatch.SerialSource
import events.SessionEvent
import imaging.*
import media.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.TotalCaptureResultBuilder
import result.CallbackRecord
import java.util.concurrent.CopyOnWriteArraySet

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
  private val got = ArrayList<Any?>()
  private val completer = FutureCompleter()
  private val registry = ComponentResultRegistry()

  private fun launch(code: Int, key: String) {
    registry.requestCodeToKey[code] = key
    registry.keyToCallback[key] = CallbackRecord { got.add(it) }
    registry.launchedKeys += key
  }

  @Test fun kind3() {
    // The target is given 21 and the completer, and sets the completer to 21 × 2 = 42.
    TaskRunner(RequestTarget { v, c -> c!!.set(v * 2) }, 21, completer, 3).run()
    assertEquals(42, completer.a.get())
  }

  @Test fun kind9() {
    // This three-argument form has no kind; it passes the code and the data to the source.
    TaskRunner(SerialSource { code, data -> got.add(listOf(code, data)) }, 1, "on").run()
    assertEquals(listOf(listOf(1, "on")), got)
  }

  @Test fun kind7() {
    launch(5, "k")
    // Only the first result reaches the launched key's callback; "again" is dropped.
    for (v in listOf("ok", "again")) TaskRunner(registry, 5, H_2(v), 7).run()
    registry.requestCodeToKey[6] = "later"
    registry.pendingResults["later"] = "old"
    // A key that was not launched has its result stored in deliveredResults, and its older pending
    // entry is removed.
    TaskRunner(registry, 6, H_2("kept"), 7).run()
    // A request code with no key is ignored.
    TaskRunner(registry, 9, H_2("unknown"), 7).run()
    assertEquals(listOf("ok"), got)
    assertEquals(mapOf("later" to "kept"), registry.deliveredResults)
    assertTrue(registry.pendingResults.isEmpty())
  }

  @Test fun kind8() {
    launch(4, "k")
    val e = SendIntentException("gone")
    // A SendIntentException is delivered as an activity result to the launched callback.
    TaskRunner(registry, 4, e, 8).run()
    val result = got.single() as ActivityResult
    // The result code is 0, and the exception is stored under the send-intent-exception extra.
    assertEquals(0, result.resultCode)
    assertSame(e, result.resultData.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"))
  }

  @Test fun kinds0And1() {
    val notifier = object : StateNotifier {
      override fun postEvent(code: Int, event: SessionEvent?) { got.add(listOf(code, event)) }
      override fun postState(code: Int, snapshot: StateSnapshot?) { got.add(listOf(code, snapshot)) }
    }
    val event = object : SessionEvent {}
    val state = object : StateSnapshot {}
    // Kind 0 takes the code and then the event; kind 1 takes the snapshot and then the code.
    TaskRunner(notifier, 1, event, 0).run()
    TaskRunner(notifier, state, 2, 1).run()
    assertEquals(listOf(listOf(1, event), listOf(2, state)), got)
  }

  @Test fun kinds5And4() {
    val device = Shadow.newInstanceOf(CameraDeviceImpl::class.java)
    val session = Shadow.newInstanceOf(CameraCaptureSessionImpl::class.java)
    // Kind 5 forwards the device and error 3 to onError.
    TaskRunner(DeviceCallbackWrapper(object : CameraDevice.StateCallback() {
      override fun onOpened(d: CameraDevice) {}
      override fun onDisconnected(d: CameraDevice) {}
      override fun onError(d: CameraDevice, error: Int) { got.add(listOf(d, error)) }
    }), device, 3, 5).run()
    // Kind 4 forwards the session and sequence id 7 to onCaptureSequenceAborted.
    TaskRunner(CaptureCallbackWrapper(object : CameraCaptureSession.CaptureCallback() {
      override fun onCaptureSequenceAborted(s: CameraCaptureSession, id: Int) { got.add(listOf(s, id)) }
    }), session, 7, 4).run()
    assertEquals(listOf(listOf(device, 3), listOf(session, 7)), got)
  }

  @Test fun kind6() {
    val live = ListenerEntry("a")
    val released = ListenerEntry("b").apply { released = true }
    val set = CopyOnWriteArraySet(listOf(live, released))
    // Each entry that is not released receives the event. Flag 4 is recorded on the entry and -1
    // is not.
    for (flag in listOf(4, -1)) TaskRunner(set, flag, ListenerEvent { got.add(it) }, 6).run()
    assertEquals(listOf("a", "a"), got)
    assertEquals(setOf(4), live.flags)
    // Only the live entry is marked pending.
    assertTrue(live.pending && !released.pending)
  }

  @Test fun kind2() {
    val camera = CaptureControl { it.run() }
    val state = ExposureStateHolder().apply { update(3) }
    val inactive = FutureCompleter()
    // On an inactive camera, the completer fails with "Camera is not active." and the exposure
    // index stays 0.
    TaskRunner(ExposureControl(camera, state, false), 2, inactive, 2).run()
    val e = inactive.a.handle { _, e -> e }.get()
    assertTrue(e is CameraOperationException && e.message == "Camera is not active.")
    assertEquals(0, state.index)
    val control = ExposureControl(camera, state, true)
    val earlier = FutureCompleter()
    // Starting a second request fails the earlier completer and keeps the newer one as the running
    // completer.
    TaskRunner(control, 1, earlier, 2).run()
    TaskRunner(control, 2, completer, 2).run()
    assertTrue(earlier.a.isCompletedExceptionally)
    assertSame(completer, control.runningCompleter)
    // Each of the two requests submitted one session update.
    assertEquals(2L, camera.sessionUpdateId)
    // The running request finishes only when a converged result reports compensation 2, the
    // requested value.
    camera.onCaptureResult(TotalCaptureResultBuilder.newBuilder()
      .set(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION, 2)
      .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED).build())
    assertEquals(2, completer.a.get())
  }

  @Test fun defaultKind() {
    val extras = Bundle()
    // Kind 11 forwards the int and the bundle to the scroll engagement callback.
    TaskRunner(ScrollEngagementCallback { p, b -> got.add(listOf(p, b)) }, 60, extras, 11).run()
    assertEquals(listOf(listOf(60, extras)), got)
  }
}
