// Stands in for Okio's OutputStreamSink (R8 name), handing on to okio.Okio.sink.
package X8;

import java.io.OutputStream;
import okio.Okio;
import okio.Sink;

public class c_2 {
    public final Sink a;

    public c_2(OutputStream out, I_2 timeout, int kind) {
        // Drops the timeout, which Okio's OutputStreamSink checks before each write.
        a = Okio.sink(out);
    }
}
