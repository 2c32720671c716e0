// Stands in for Play services' Task (a finished one) and its OnCompleteListener.
package v4

class TaskResult(private val result: Any?, private val error: Exception?) {
  fun succeeded() = error == null

  fun value() = result

  fun failure() = error
}

fun interface CompleteListener {
  fun onComplete(result: TaskResult)
}
