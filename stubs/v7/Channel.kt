// Stands in for Flutter's BasicMessageChannel handler and reply.
package v7

import messaging.ReplySink

fun interface ChannelHandler {
  fun handleRequest(value: Any?, reply: ReplySink)
}

fun interface ReplyCallback {
  fun removeStrongReference(value: Any?)
}
