// Stands in for CameraX's EncoderImpl (R8 name): codec e, input f, state F numbered from 1 (CONFIGURED, STARTED, PAUSED, STOPPING, PENDING_START, PENDING_START_PAUSED, PENDING_RELEASE, ERROR, RELEASED); f releases, h resets, k starts, e pauses.
package j0;

import android.media.MediaCodec;
import android.media.MediaFormat;

public class x_2 {
    public final String a;
    public final MediaCodec e;
    public final MediaFormat format;
    public final Object f;
    public int F = 1;
    public boolean B, C, s;

    public x_2(String a, MediaCodec e, MediaFormat format, Object f) {
        this.a = a;
        this.e = e;
        this.format = format;
        this.f = f;
    }

    public void f() {
        e.release();
        F = 9;
    }

    public void h() {
        e.reset();
        e.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    }

    public void i(int state) {
        F = state;
    }

    public void k() {
        e.start();
        F = 2;
    }

    public void e() {
        F = 3;
    }
}
