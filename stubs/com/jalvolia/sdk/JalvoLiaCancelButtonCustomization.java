// Stands in for the JalvoLia SDK's cancel-button settings.
package com.jalvolia.sdk;

public class JalvoLiaCancelButtonCustomization {
    public int customImage;
    public ButtonLocation location;

    public enum ButtonLocation { TOP_LEFT, TOP_RIGHT, DISABLED }

    public void setLocation(ButtonLocation location) {
        this.location = location;
    }
}
