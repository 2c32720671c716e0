// Stands in for Kotlin's one-element listOf (R8 name).
package lists

object ListFactory {
  fun of(element: Any?): List<Any?> = listOf(element)
}
