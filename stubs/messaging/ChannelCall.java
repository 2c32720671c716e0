// Stands in for Flutter's MethodCall: a method name and its map of arguments.
package messaging;

import java.util.Map;

public class ChannelCall {
    public final String methodName;
    public final Object arguments;

    public ChannelCall(String methodName, Object arguments) {
        this.methodName = methodName;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T getArgument(String key) {
        // Unlike MethodCall.argument, a JSONObject as arguments throws here.
        return arguments == null ? null : (T) ((Map<String, Object>) arguments).get(key);
    }
}
