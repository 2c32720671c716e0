// Stands in for androidx's Preconditions.checkState, with the message first.
package preconditions

object Checks {
  fun checkState(message: String, condition: Boolean) = check(condition) { message }
}
