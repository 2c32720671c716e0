// Stands in for Okio's BufferedSink (R8 name), handing on to okio.BufferedSink.
package X8;

import java.io.IOException;
import okio.BufferedSink;

public class y_2 {
    public final BufferedSink a;

    public y_2(BufferedSink a) {
        this.a = a;
    }

    public void flush() throws IOException {
        a.flush();
    }
}
