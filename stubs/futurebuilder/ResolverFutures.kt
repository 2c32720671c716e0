// Stands in for CallbackToFutureAdapter.getFuture: runs the resolver with a new completer.
package futurebuilder

import completer.CompleterFuture
import completer.FutureCompleter
import completer.FutureResolver

object ResolverFutures {
  fun fromResolver(resolver: FutureResolver): CompleterFuture {
    val completer = FutureCompleter()
    val future = CompleterFuture(completer)
    try {
      resolver.startOperation(completer)
    } catch (e: Exception) {
      completer.setException(e)
    }
    return future
  }
}
