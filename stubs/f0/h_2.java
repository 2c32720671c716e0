// Stands in for CameraX's AudioStreamImpl (R8 name): its AudioRecord (a), whether started (d), its callback (h) on executor i and recording callback (k); a() fails once released.
package f0;

import android.media.AudioRecord;
import java.util.concurrent.atomic.AtomicBoolean;

public class h_2 {
    public final AudioRecord a;
    public final AtomicBoolean d = new AtomicBoolean();
    public final AtomicBoolean released = new AtomicBoolean();
    public androidx.lifecycle.H_2 h;
    public P.j_2 i;
    public g_2 k;

    public h_2(AudioRecord a) {
        this.a = a;
    }

    public void a() {
        B0.e_2.g("AudioStream has been released.", !released.get());
    }
}
