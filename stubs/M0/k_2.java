// Stands in for EmojiCompat's loader callback (R8 name) that hands on the result, then shuts the loading executor down.
package M0;

import com.google.android.gms.internal.measurement.x1_2;
import java.util.concurrent.ThreadPoolExecutor;

public class k_2 extends x1_2 {
    private final x1_2 callback;
    private final ThreadPoolExecutor executor;

    public k_2(x1_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void n(Object metadata) {
        try {
            callback.n(metadata);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void m(Throwable error) {
        try {
            callback.m(error);
        } finally {
            executor.shutdown();
        }
    }
}
