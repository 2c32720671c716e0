// Stands in for the Flutter Firebase core plugin (R8 name): a turns app options into their message; c holds custom auth domains.
package B7;

import java.util.HashMap;

public class c_2 {
    public static final HashMap<String, String> c = new HashMap<>();

    /**
     * Copies three options; Firebase's core plugin carries every option.
     */
    public static h_2 a(R4.g_2.Options options) {
        h_2 message = new h_2();
        message.apiKey = options.apiKey;
        message.appId = options.appId;
        message.projectId = options.projectId;
        return message;
    }
}
