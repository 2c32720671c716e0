// Stands in for Okio's BufferedSink.outputStream() (R8 name): an OutputStream onto the sink.
package X8;

import java.io.FilterOutputStream;

public class x_2 extends FilterOutputStream {
    public x_2(y_2 sink) {
        super(sink.a.outputStream());
    }
}
