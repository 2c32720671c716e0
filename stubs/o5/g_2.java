// Stands in for Firebase Messaging's EnhancedIntentService (R8 name): b handles one intent.
package o5;

import android.content.Intent;

public interface g_2 {
    void b(Intent intent);
}
