// Stands in for CameraX's AudioStreamImpl (R8 name): its AudioRecord (a), whether started (d), its callback (h) on executor i and recording callback (k); a() has nothing to check.
package f0;

import android.media.AudioRecord;
import java.util.concurrent.atomic.AtomicBoolean;

public class h_2 {
    public final AudioRecord a;
    public final AtomicBoolean d = new AtomicBoolean();
    public androidx.lifecycle.H_2 h;
    public P.j_2 i;
    public g_2 k;

    public h_2(AudioRecord a) {
        this.a = a;
    }

    public void a() {
    }
}
