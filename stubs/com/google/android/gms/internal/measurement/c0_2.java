// Stands in for the measurement task (R8 name) that switches analytics collection on or off.
package com.google.android.gms.internal.measurement;

public class c0_2 implements Runnable {
    public final o0_2 client;
    public final Boolean enabled;

    public c0_2(o0_2 client, Boolean enabled, int kind) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        client.collectionEnabled = enabled;
    }
}
