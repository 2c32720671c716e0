/*
 * Output stream that forwards every write to sink and, after each write, reports the running byte
 * count and totalLength to the body's progressListener.
 */
package app.jalvolia;

import java.io.IOException;
import java.io.OutputStream;

public final class ProgressOutputStream extends OutputStream {
    public long bytesWritten;
    public final ProgressRequestBody body;
    public final OutputStream sink;
    public final long totalLength;

    public ProgressOutputStream(ProgressRequestBody body, OutputStream sink, long totalLength) {
        super();
        this.body = body;
        this.sink = sink;
        this.totalLength = totalLength;
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        this.sink.write(buffer, offset, length);
        // Counts the smaller of length and buffer.length. With an 8192-byte buffer, a 100-byte
        // write adds 100 and an 8192-byte write adds 8192.
        if(length < buffer.length) {
            this.bytesWritten += length;
        }
        else {
            this.bytesWritten += buffer.length;
        }
        this.body.progressListener.onProgress(this.bytesWritten, this.totalLength);
    }

    @Override
    public final void write(int value) throws IOException {
        this.sink.write(value);
        ++this.bytesWritten;
        this.body.progressListener.onProgress(this.bytesWritten, this.totalLength);
    }
}
