// Stands in for the measurement task (R8 name) that sets the user id.
package com.google.android.gms.internal.measurement;

public class b0_2 implements Runnable {
    private final o0_2 client;
    private final String userId;

    public b0_2(o0_2 client, String userId, int kind) {
        this.client = client;
        this.userId = userId;
    }

    @Override
    public void run() {
        client.userId = userId;
    }
}
