// Stands in for FirebaseMessaging: one instance (c) keeping the auto-init flag (e) that i sets.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public final AutoInit e = new AutoInit();

    public static FirebaseMessaging c() {
        return instance;
    }

    public void i(boolean enabled) {
        // Only sets the field, where Firebase also saves the flag in shared preferences.
        e.enabled = enabled;
    }

    public static class AutoInit {
        private boolean enabled = true;

        public boolean c() {
            return enabled;
        }
    }
}
