// Stands in for androidx.concurrent's CallbackToFutureAdapter.Completer, under the name the Kotlin callers use.
package completer

open class FutureCompleter : o0.i_2() {
  fun set(value: Any?) = b(value)

  fun setException(error: Throwable) = d(error)
}
