/*
 * Writes one debug log line when onProviderInstalled fires; the constructor ignores its int
 * argument.
 */
package listeners;

import android.util.Log;

/**
 * Hears that the security provider is up to date before any request goes out.
 */
public final class InitCallback implements B5.b.Listener {

    public InitCallback(int kind) {
    }

    @Override
    public void onProviderInstalled() {
        Log.d("InitCallback", "Security provider installed");
    }
}
