// Stands in for Flutter's MethodChannel.Result, as the handlers receive it.
package messaging;

public interface ChannelResult extends u7.h_2 {
}
