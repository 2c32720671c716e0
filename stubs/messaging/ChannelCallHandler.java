// Stands in for Flutter's MethodChannel.MethodCallHandler.
package messaging;

public interface ChannelCallHandler {
    void onMethodCall(ChannelCall call, ChannelResult result);
}
