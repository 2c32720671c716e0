// Stands in for androidx.concurrent's CallbackToFutureAdapter: the resolver and the future its completer finishes.
package completer

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.Future

fun interface FutureResolver {
  fun startOperation(completer: FutureCompleter): Any?
}

open class CompleterFuture(private val completer: FutureCompleter) : ListenableFuture<Any?>, Future<Any?> by completer.a {
  /** Runs [listener] on [executor] once the future is done, whether it succeeded, failed or was cancelled. */
  override fun addListener(listener: Runnable, executor: Executor) {
    completer.a.whenComplete { _, _ -> executor.execute(listener) }
  }
}
