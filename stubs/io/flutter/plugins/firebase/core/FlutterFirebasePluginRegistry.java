// Stands in for FlutterFirebasePluginRegistry: gathers, in the background, each registered plugin's constants for an app.
package io.flutter.plugins.firebase.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public class FlutterFirebasePluginRegistry {
    public static final Map<String, Function<R4.g_2, Object>> plugins = new HashMap<>();

    public static CompletableFuture<Map<String, Object>> getPluginConstantsForFirebaseApp(R4.g_2 app) {
        return CompletableFuture.supplyAsync(() -> {
            Map<String, Object> constants = new HashMap<>();
            plugins.forEach((channel, plugin) -> constants.put(channel, plugin.apply(app)));
            return constants;
        });
    }
}
