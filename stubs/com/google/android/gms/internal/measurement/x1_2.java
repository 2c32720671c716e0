// Stands in for a class that R8 merged: CameraX's executors (e() runs at once, l() in the background) and EmojiCompat's metadata loader callback (n = onLoaded, m = onFailed).
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class x1_2 {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public static Executor e() {
        return Runnable::run;
    }

    public static Executor l() {
        return BACKGROUND;
    }

    public abstract void m(Throwable error);

    public abstract void n(Object metadata);
}
