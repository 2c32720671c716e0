// Stands in for the JalvoLia face-scan SDK (device-bound): its licence check always refuses; the rest keeps what it is given.
package com.jalvolia.sdk;

import android.content.Context;
import android.os.Build;
import java.util.Map;

public final class JalvoLiaSDK {
    public static Map<Integer, String> dynamicStrings;
    public static JalvoLiaCustomization customization;
    public static JalvoLiaCustomization dynamicDimmingCustomization;
    public static int preloads;

    public interface InitializeCallback {
        void onCompletion(boolean successful);
    }

    // The licence cannot be verified here, so initialization never succeeds.
    public static void initializeInProductionMode(Context context, String productionKey, String deviceKeyIdentifier,
            String faceScanEncryptionKey, InitializeCallback callback) {
        callback.onCompletion(false);
    }

    public static String createJalvoLiaAPIUserAgentString(String sessionId) {
        return "JalvoLiaSDK/Android (" + Build.MANUFACTURER + " " + Build.MODEL + "; " + Build.VERSION.RELEASE
                + ") session:" + sessionId;
    }

    public static void preload(Context context) {
        preloads++;
    }

    public static void setDynamicStrings(Map<Integer, String> strings) {
        dynamicStrings = strings;
    }

    public static void setCustomization(JalvoLiaCustomization value) {
        customization = value;
    }

    public static void setLowLightCustomization(JalvoLiaCustomization value) {
    }

    public static void setDynamicDimmingCustomization(JalvoLiaCustomization value) {
        dynamicDimmingCustomization = value;
    }
}
