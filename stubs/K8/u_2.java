// Stands in for OkHttp's byte-array RequestBody (R8 name): c media type, d length.
package K8;

import P.h_2;
import X8.y_2;
import java.io.IOException;

public class u_2 extends h_2 {
    public final q_2 c;
    public final long d;
    public final byte[] content;

    public u_2(q_2 c, byte[] content) {
        this.c = c;
        this.d = content.length;
        this.content = content;
    }

    @Override
    public long g() {
        return d;
    }

    @Override
    public q_2 h() {
        return c;
    }

    @Override
    public void C(y_2 sink) throws IOException {
        sink.a.write(content);
    }
}
