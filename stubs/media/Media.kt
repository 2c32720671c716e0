// Stands in for Media3's ListenerSet holder and listener event.
package media

class ListenerEntry(val listener: Any?) {
  var released = false
  val flags = HashSet<Int>()
  var pending = false
}

fun interface ListenerEvent {
  fun dispatch(listener: Any?)
}
