/*
 * Receives the SDK's initialize outcome for a pending "initializeJalvoLia" call and answers it
 * through the result channel stored on the activity, with a map whose "hasInitializedJalvoLia"
 * entry reports the outcome. On success it also marks the activity initialized and installs
 * customizations for the default, low-light and dynamic-dimming modes, keeping them in
 * CustomizationPresets.
 */
package app.evrizo;

import app.jalvolia.CustomizationPresets;

import com.jalvolia.sdk.JalvoLiaSDK;
import com.orange.orangemoney_customer.MainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the deferred reply for "initializeJalvoLia". resultPending is cleared on both outcomes.
 */
public final class JalvoLiaInitCallback implements JalvoLiaSDK.InitializeCallback {
    /**
     * Shared with the method handler, which stored resultChannel and set resultPending before
     * starting initialization with this callback.
     */
    public final MainActivity activity;

    public JalvoLiaInitCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(boolean successful) {
        // Cleared before either reply, so the stored call is no longer treated as awaiting an
        // answer.
        activity.resultPending = false;
        if (successful) {
            // This flag is set only on success, so after a failure the next "initializeJalvoLia"
            // call tries the SDK again.
            activity.jalvoLiaInitialized = true;
            CustomizationPresets.defaultCustomization = CustomizationPresets.createDefaultCustomization();
            CustomizationPresets.secondaryCustomization = CustomizationPresets.createDefaultCustomization();
            CustomizationPresets.tertiaryCustomization = CustomizationPresets.createDefaultCustomization();
            JalvoLiaSDK.setCustomization(CustomizationPresets.defaultCustomization);
            JalvoLiaSDK.setLowLightCustomization(CustomizationPresets.secondaryCustomization);
            JalvoLiaSDK.setDynamicDimmingCustomization(CustomizationPresets.tertiaryCustomization);
            final Map<String, Object> map = new HashMap<>();
            map.put("hasInitializedJalvoLia", true);
            activity.resultChannel.success(map);
        } else {
            final Map<String, Object> map = new HashMap<>();
            map.put("hasInitializedJalvoLia", false);
            activity.resultChannel.success(map);
        }
    }
}
