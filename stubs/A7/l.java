// Stands in for the Flutter Firebase Analytics plugin (R8 name): a is its analytics, set once attached.
package A7;

import com.google.firebase.analytics.FirebaseAnalytics;

public class l {
    public FirebaseAnalytics a;
}
