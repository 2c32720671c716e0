// Stands in for a library source whose receiver takes an int and a Serializable.
package dispatch

import java.io.Serializable

fun interface SerialReceiver {
  fun deliver(code: Int, data: Serializable?)
}

class SerialSource(val receiver: SerialReceiver)
