// Stands in for CameraX's FutureChain transform and its immediate (already done) future.
package futurechain

import com.google.common.util.concurrent.ListenableFuture
import completer.CompleterFuture
import completer.FutureCompleter

fun interface AsyncTransform {
  fun apply(value: Any?): ListenableFuture<Any?>
}

class ReadyFuture private constructor() : CompleterFuture(FutureCompleter().apply { set(null) }) {
  companion object {
    val EMPTY = ReadyFuture()
  }
}
