// Stands in for CameraX's FutureChain transform and its immediate (already done) future.
package futurechain

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.Future

fun interface AsyncTransform {
  fun apply(value: Any?): ListenableFuture<Any?>
}

class ReadyFuture private constructor(private val future: CompletableFuture<Any?>) :
  ListenableFuture<Any?>, Future<Any?> by future {
  override fun addListener(listener: Runnable, executor: Executor) {
    future.whenComplete { _, _ -> executor.execute(listener) }
  }

  companion object {
    val EMPTY = ReadyFuture(CompletableFuture.completedFuture(null))
  }
}
