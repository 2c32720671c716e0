// Stands in for Media3's ListenerSet holder and listener event, and Util.constrainValue (Numbers.clamp).
package media

class ListenerEntry(val listener: Any?) {
  var released = false
  val flags = HashSet<Int>()
  var pending = false
}

fun interface ListenerEvent {
  fun dispatch(listener: Any?)
}

object Numbers {
  fun clamp(value: Long, min: Long, max: Long) = maxOf(min, minOf(value, max))
}
