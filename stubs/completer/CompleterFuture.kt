// Stands in for androidx.concurrent's CallbackToFutureAdapter: the resolver and the future its completer finishes.
package completer

import future.ListenableResult

fun interface FutureResolver {
  fun startOperation(completer: FutureCompleter): Any?
}

class CompleterFuture(completer: FutureCompleter) : ListenableResult {
  val delegate = object : ListenableResult {
    override val future = completer.a
  }

  override val future get() = delegate.future
}
