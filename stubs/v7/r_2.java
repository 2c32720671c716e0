// Stands in for Flutter's MethodChannel (R8 name): c sets the channel's handler on the messenger.
package v7;

import messaging.ChannelCallHandler;

public class r_2 {
    public final a.b messenger;
    public final String name;

    public r_2(a.b messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void c(ChannelCallHandler handler) {
        // Stores the handler as given, where MethodChannel wraps it in its own incoming-call
        // handler first.
        messenger.handlers.put(name, handler);
    }
}
