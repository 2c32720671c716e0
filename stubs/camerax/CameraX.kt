// Stands in for CameraX internals: the capture error, the runtime and an image reader queue.
package camerax

import imaging.ImageProxy
import imaging.ImageSource
import registry.CameraRegistry
import java.util.concurrent.Executor

class CameraCaptureError(message: String, cause: Throwable?) : Exception(message, cause)

class CameraRuntime(val repository: CameraRegistry, val executor: Executor)

/** Counts the images announced and keeps those delivered. */
class ImageQueue {
  val lock = Any()
  var imageCount = 0
  val images = ArrayList<ImageProxy>()

  fun deliverImage(reader: ImageSource) {
    reader.acquireLatestImage()?.let { synchronized(lock) { images += it } }
  }
}
