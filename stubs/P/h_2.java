// Stands in for OkHttp's RequestBody (R8 name): g() length, h() media type, C(sink) writes; a() hands it on as an okhttp3.RequestBody.
package P;

import K8.q_2;
import K8.u_2;
import X8.y_2;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public abstract class h_2 {
    public abstract long g();

    public abstract q_2 h();

    public abstract void C(y_2 sink) throws IOException;

    public static u_2 j(q_2 mediaType, String content) {
        // Always encodes as UTF-8, where OkHttp uses the media type's charset or adds
        // charset=utf-8 to a type that names none.
        return new u_2(mediaType, content.getBytes(StandardCharsets.UTF_8));
    }

    public RequestBody a() {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return h() == null ? null : h().a;
            }

            @Override
            public long contentLength() {
                return g();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                C(new y_2(sink));
            }
        };
    }
}
