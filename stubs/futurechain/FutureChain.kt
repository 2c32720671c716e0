// Stands in for CameraX's FutureChain transform and its immediate (already done) future.
package futurechain

import future.ListenableResult
import java.util.concurrent.CompletableFuture

fun interface AsyncTransform {
  fun apply(value: Any?): ListenableResult
}

class ReadyFuture private constructor() : ListenableResult {
  override val future = CompletableFuture.completedFuture<Any?>(null)

  companion object {
    val EMPTY = ReadyFuture()
  }
}
