// Stands in for the Google Maps plugin's controller registry and its Pigeon result reply.
package mapsbridge

import com.google.android.gms.internal.measurement.c2_2
import messaging.ReplySink

object MapsBridge {
  val instances = HashMap<Int, Any>()
}

class ResultReply(private val replyList: ArrayList<Any?>, val channelReply: ReplySink, val kind: Int) {
  fun success(result: Any?) {
    replyList.add(0, result)
    channelReply.reply(replyList)
  }

  fun error(e: Throwable) = channelReply.reply(c2_2.s(e))
}
