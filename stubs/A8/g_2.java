// Stands in for a class that R8 merged: the generated Flutter plugin registrant (j registers the plugins on an engine) and EmojiCompat's DefaultEmojiCompatConfig (d finds the emoji font provider).
package A8;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.List;
import m7.c_2;

public class g_2 {
    /**
     * Only sets the flag; Flutter's registrant adds each plugin to the engine.
     */
    public static void j(c_2 engine) {
        engine.pluginsRegistered = true;
    }

    public static M0.q_2 d(Context context) {
        List<ResolveInfo> providers = context.getPackageManager()
                .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        return providers.isEmpty() ? null : new M0.q_2(new M0.p_2(context, providers.get(0).providerInfo.authority));
    }
}
