// Stands in for Flutter's BasicMessageChannel.Reply.
package messaging

fun interface ReplySink {
  fun reply(reply: Any?)
}
