/*
 * Request body whose g and h return the wrapped body's d and c unchanged. In C, the wrapped body's
 * output is routed through a ProgressOutputStream, so progressListener sees every write.
 */
package app.jalvolia;

import K8.q_2;
import K8.u_2;

import P.h_2;

import S8.l;

import X8.I_2;
import X8.c_2;
import X8.x_2;
import X8.y_2;

import java.io.IOException;

public final class ProgressRequestBody extends h_2 {
    public final u_2 requestBody;
    public final UploadProgressListener progressListener;

    public ProgressRequestBody(u_2 requestBody, UploadProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public final long g() {
        return this.requestBody.d;
    }

    @Override
    public final q_2 h() {
        return this.requestBody.c;
    }

    @Override
    public final void C(y_2 sink) throws IOException {
        // Writes the wrapped body through a counting stream so upload progress is reported
        ProgressOutputStream progressOutputStream = new ProgressOutputStream(this, new x_2(sink), this.requestBody.d);
        // The total given to the counting stream is requestBody.d, the same value that g returns.
        y_2 bufferedSink = l.b(new c_2(progressOutputStream, new I_2(), 1));
        this.requestBody.C(bufferedSink);
        // Flushing after the wrapped body writes pushes any bytes still held in the chain through
        // the counting stream before C returns.
        bufferedSink.flush();
    }
}
