// Stands in for the JalvoLia SDK's cancel-button settings.
package com.jalvolia.sdk;

public class JalvoLiaCancelButtonCustomization {
    public int customImage;

    public enum ButtonLocation { TOP_LEFT }

    public void setLocation(ButtonLocation location) {
    }
}
