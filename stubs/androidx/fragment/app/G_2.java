// Stands in for androidx's Fragment (R8 name): its enter transition's shared-element callback.
package androidx.fragment.app;

import android.app.SharedElementCallback;

public class G_2 {
    public SharedElementCallback enterCallback;
}
