// Stands in for the Flutter engine's binary messenger (DartExecutor): routes each channel's method calls to the handler set on it.
package a;

import java.util.HashMap;
import java.util.Map;
import messaging.ChannelCall;
import messaging.ChannelCallHandler;
import messaging.ChannelResult;

public class b {
    public final Map<String, ChannelCallHandler> handlers = new HashMap<>();

    // What the Dart side sends: a call on a channel with no handler is not implemented.
    public void send(String channel, ChannelCall call, ChannelResult result) {
        ChannelCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }
}
