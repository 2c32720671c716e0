// Stands in for FirebaseAnalytics: one instance per process, holding its measurement client a.
package com.google.firebase.analytics;

import android.content.Context;
import com.google.android.gms.internal.measurement.o0_2;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final o0_2 a = new o0_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
