// Stands in for Kotlin's Result.failure (R8 name).
package requests

object RequestBodyBase {
  fun fail(error: Throwable): Result<Any?> = Result.failure(error)
}
