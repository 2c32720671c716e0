package customization;

import app.jalvolia.CustomizationPresets;

import com.jalvolia.sdk.JalvoLiaCustomization;

public final class CustomizationFactory {
    public static JalvoLiaCustomization create() {
        return CustomizationPresets.createDefaultCustomization();
    }
}
