// Stands in for EmojiCompat's BackgroundDefaultLoader (R8 name): a is its context.
package M0;

import android.content.Context;

public class l {
    public final Context a;

    public l(Context a) {
        this.a = a;
    }
}
