package app.bridge

import activity.ComponentResultRegistry
import android.app.Instrumentation.ActivityResult
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureResult
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.H_2
import browser.ScrollEngagementCallback
import camerax.CameraOperationException
import completer.FutureCompleter
import dispatch.SerialSource
import events.SessionEvent
import imaging.StateNotifier
import imaging.StateSnapshot
import media.ListenerEntry
import media.ListenerEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.TotalCaptureResultBuilder
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
  private val got = ArrayList<Any?>()
  private val completer = FutureCompleter()
  private val registry = ComponentResultRegistry()

  private fun launch(code: Int, key: String) {
    registry.requestCodeToKey[code] = key
    registry.keyToCallback[key] = result.CallbackRecord { got += it }
    registry.launchedKeys += key
  }

  @Test fun kind3HandsArgAndCompleterToRequestTarget() {
    TaskRunner(RequestTarget { v, c -> c!!.set(v * 2) }, 21, completer, 3).run()
    assertEquals(42, completer.a.get())
  }

  @Test fun kind9DeliversToSerialReceiver() {
    TaskRunner(SerialSource { code, data -> got.add(listOf(code, data)) }, 1, "on").run()
    assertEquals(listOf(listOf(1, "on")), got)
  }

  @Test fun kind7DeliversActivityResultOnceOrKeepsIt() {
    launch(5, "k")
    TaskRunner(registry, 5, H_2("ok"), 7).run()
    TaskRunner(registry, 5, H_2("again"), 7).run()
    registry.requestCodeToKey[6] = "later"
    registry.pendingResults["later"] = "old"
    TaskRunner(registry, 6, H_2("kept"), 7).run()
    TaskRunner(registry, 9, H_2("unknown"), 7).run()
    assertEquals(listOf("ok"), got)
    assertEquals(mapOf("later" to "kept"), registry.deliveredResults)
    assertFalse("later" in registry.pendingResults)
  }

  @Test fun kind8DispatchesSendFailureAsResultCode0() {
    launch(4, "k")
    val e = IntentSender.SendIntentException("gone")
    TaskRunner(registry, 4, e, 8).run()
    val result = got.single() as ActivityResult
    assertEquals(0, result.resultCode)
    assertSame(e, result.resultData.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"))
  }

  @Test fun kinds0And1PostEventAndState() {
    val notifier = object : StateNotifier {
      override fun postEvent(code: Int, event: SessionEvent?) { got.add(listOf(code, event)) }
      override fun postState(code: Int, snapshot: StateSnapshot?) { got.add(listOf(code, snapshot)) }
    }
    val event = object : SessionEvent {}
    val state = object : StateSnapshot {}
    TaskRunner(notifier, 1, event, 0).run()
    TaskRunner(notifier, state, 2, 1).run()
    assertEquals(listOf(listOf(1, event), listOf(2, state)), got)
  }

  @Test fun kinds5And4ForwardCameraErrors() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)!!
    shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
    val deviceCallback = object : CameraDevice.StateCallback() {
      override fun onOpened(d: CameraDevice) { got += d }
      override fun onDisconnected(d: CameraDevice) {}
      override fun onError(d: CameraDevice, error: Int) { got += error }
    }
    manager.openCamera("0", deviceCallback, null)
    shadowOf(Looper.getMainLooper()).idle()
    val device = got.removeAt(0) as CameraDevice
    device.createCaptureSession(listOf(), object : CameraCaptureSession.StateCallback() {
      override fun onConfigured(s: CameraCaptureSession) { got += s }
      override fun onConfigureFailed(s: CameraCaptureSession) {}
    }, Handler(Looper.getMainLooper()))
    shadowOf(Looper.getMainLooper()).idle()
    val session = got.removeAt(0) as CameraCaptureSession
    val captureCallback = object : CameraCaptureSession.CaptureCallback() {
      override fun onCaptureSequenceAborted(s: CameraCaptureSession, id: Int) { got.add(listOf(s, id)) }
    }
    TaskRunner(DeviceCallbackWrapper(deviceCallback), device, 3, 5).run()
    TaskRunner(CaptureCallbackWrapper(captureCallback), session, 7, 4).run()
    assertEquals(listOf(3, listOf(session, 7)), got)
  }

  @Test fun kind6DispatchesToLiveListenersWithFlag() {
    val live = ListenerEntry("a")
    val released = ListenerEntry("b").apply { released = true }
    val set = CopyOnWriteArraySet(listOf(live, released))
    TaskRunner(set, 4, ListenerEvent { got += it }, 6).run()
    TaskRunner(set, -1, ListenerEvent { got += it }, 6).run()
    assertEquals(listOf("a", "a"), got)
    assertEquals(setOf(4), live.flags)
    assertEquals(true, live.pending)
    assertFalse(released.pending)
  }

  @Test fun kind2SetsExposureUntilResultCarriesIt() {
    val camera = CaptureControl { it.run() }
    val state = ExposureStateHolder().apply { update(3) }
    val inactive = FutureCompleter()
    TaskRunner(ExposureControl(camera, state, false), 2, inactive, 2).run()
    val e = try { inactive.a.get(); null } catch (e: ExecutionException) { e.cause }
    assertEquals(CameraOperationException::class.java, e!!.javaClass)
    assertEquals("Camera is not active.", e.message)
    assertEquals(0, state.index)

    val control = ExposureControl(camera, state, true)
    val earlier = FutureCompleter()
    TaskRunner(control, 1, earlier, 2).run()
    TaskRunner(control, 2, completer, 2).run()
    assertEquals(true, earlier.a.isCompletedExceptionally)
    assertSame(completer, control.runningCompleter)
    assertEquals(2L, camera.sessionUpdateId)
    camera.onCaptureResult(TotalCaptureResultBuilder.newBuilder()
      .set(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION, 2)
      .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED).build())
    assertEquals(2, completer.a.get())
  }

  @Test fun defaultKindSignalsScrollWithExtras() {
    val extras = Bundle()
    TaskRunner(ScrollEngagementCallback { p, b -> got.add(listOf(p, b)) }, 60, extras, 11).run()
    assertEquals(listOf(listOf(60, extras)), got)
  }
}
