// Stands in for camera library types: the state notifier, image reader and image, camera handle and fetch task.
package imaging

import com.google.common.util.concurrent.ListenableFuture
import completer.FutureCompleter
import events.SessionEvent
import java.util.concurrent.Callable

interface StateSnapshot

interface StateNotifier {
  fun postEvent(code: Int, event: SessionEvent?)

  fun postState(code: Int, snapshot: StateSnapshot?)
}

interface ImageProxy

fun interface ImageSource {
  fun acquireLatestImage(): ImageProxy?
}

fun interface ImageReadyListener {
  fun onImageAvailable(imageReader: ImageSource)
}

fun interface CameraHandle {
  fun release(): ListenableFuture<Any?>
}

/** Kind 1: runs the fetch and completes [completer] with its result or its failure. */
class FetchRunnable(val operation: Callable<*>, val completer: FutureCompleter, val kind: Int) : Runnable {
  override fun run() {
    try {
      completer.set(operation.call())
    } catch (e: Exception) {
      completer.setException(e)
    }
  }
}
