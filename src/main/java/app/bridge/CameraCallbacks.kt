package app.bridge

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import completer.FutureCompleter

/** A camera device callback that is called on another thread. */
class DeviceCallbackWrapper(val callback: CameraDevice.StateCallback)

/** A capture callback that is called on another thread, and the completer of the request it serves. */
class CaptureCallbackWrapper(val callback: CameraCaptureSession.CaptureCallback) {
  var completer: FutureCompleter? = null
}
