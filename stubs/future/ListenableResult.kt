// Stands in for Guava's ListenableFuture, backed by a CompletableFuture.
package future

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

interface ListenableResult {
  val future: CompletableFuture<Any?>

  /** Runs [listener] on [executor] once the future is done, whether it succeeded, failed or was cancelled. */
  fun addListener(listener: Runnable, executor: Executor) {
    future.whenComplete { _, _ -> executor.execute(listener) }
  }
}
