// Stands in for the Play services measurement client (R8 name): b runs a measurement task; it keeps the state the tasks set.
package com.google.android.gms.internal.measurement;

public class o0_2 {
    public Boolean collectionEnabled;
    public String userId;

    public void b(Runnable task) {
        task.run();
    }
}
