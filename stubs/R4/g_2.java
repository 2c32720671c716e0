// Stands in for FirebaseApp (R8 name): i(context) initializes the default app once; it keeps its name (b_2), options (c) and data-collection flag (j); a() has nothing to check.
package R4;

import android.content.Context;

public class g_2 {
    public static g_2 instance;

    public final Context context;
    public String b_2 = "[DEFAULT]";
    public Options c = new Options();
    public Boolean dataCollectionEnabled = true;

    public g_2(Context context) {
        this.context = context;
    }

    public static synchronized g_2 i(Context context) {
        if (instance == null) {
            instance = new g_2(context.getApplicationContext());
        }
        return instance;
    }

    public void a() {
    }

    public Boolean j() {
        return dataCollectionEnabled;
    }

    public static class Options {
        public String apiKey, appId, projectId;
    }
}
