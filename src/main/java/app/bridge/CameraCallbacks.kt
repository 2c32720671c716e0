/*
 * Wraps camera2 callbacks for TaskRunner. The capture wrapper also carries the completer of the
 * request it reports on; it is set after construction and stays null until then.
 */
package app.bridge

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import completer.FutureCompleter

/** Holds a camera device callback, which TaskRunner calls on its executor. */
class DeviceCallbackWrapper(val callback: CameraDevice.StateCallback)

/** Holds a capture callback, which TaskRunner calls on its executor, and the completer of its request. */
class CaptureCallbackWrapper(val callback: CameraCaptureSession.CaptureCallback) {
  var completer: FutureCompleter? = null
}
