// Stands in for androidx's FragmentTransition (R8 name): a ends the shared-element transition on the entering side's callback.
package androidx.fragment.app;

import android.app.SharedElementCallback;
import java.util.ArrayList;

public class q0_2 {
    public static void a(G_2 inFragment, G_2 outFragment, boolean isPop, m0.e_2 sharedElements) {
        SharedElementCallback callback = isPop ? outFragment.enterCallback : inFragment.enterCallback;
        if (callback != null) {
            callback.onSharedElementEnd(new ArrayList<>(sharedElements.keySet()), new ArrayList<>(sharedElements.values()), null);
        }
    }
}
