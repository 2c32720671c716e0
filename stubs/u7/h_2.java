// Stands in for Flutter's MethodChannel.Result (R8 name).
package u7;

public interface h_2 {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
