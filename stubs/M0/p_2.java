// Stands in for EmojiCompat's FontRequestMetadataLoader (R8 name): a reads the emoji font from its provider on the loading executor (f).
package M0;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.internal.measurement.x1_2;
import java.io.InputStream;
import java.util.concurrent.Executor;

public class p_2 {
    public final Object d = new Object();
    public Executor f;
    private final Context context;
    private final String authority;

    public p_2(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    public void a(x1_2 callback) {
        Executor executor;
        synchronized (d) {
            executor = f;
        }
        // Sends n the raw bytes of a fixed URI, where EmojiCompat fetches the font through
        // FontsContractCompat and builds a MetadataRepo.
        executor.execute(() -> {
            Uri font = Uri.parse("content://" + authority + "/emojicompat-emoji-font");
            try (InputStream in = context.getContentResolver().openInputStream(font)) {
                callback.n(in.readAllBytes());
            } catch (Throwable e) {
                callback.m(e);
            }
        });
    }
}
