// Stands in for Flutter's MethodChannel.Result: the reply the Dart side waits for.
package reply;

public interface MethodResult extends messaging.ChannelResult {
}
