// Stands in for FirebaseApp (R8 name): i(context) initializes the default app once.
package R4;

import android.content.Context;

public class g_2 {
    public static g_2 instance;

    public final Context context;

    public g_2(Context context) {
        this.context = context;
    }

    public static synchronized g_2 i(Context context) {
        if (instance == null) {
            instance = new g_2(context.getApplicationContext());
        }
        return instance;
    }
}
