// Stands in for OkHttp's Request.Builder (R8 name), handing on to okhttp3.Request.Builder.
package C4;

import J4.n_2;
import P.h_2;
import okhttp3.Request;

public class k_2 {
    public final Request.Builder a = new Request.Builder();

    public k_2(int kind) {
    }

    public void y(String name, String value) {
        a.header(name, value);
    }

    public void H(String url) {
        a.url(url);
    }

    public void B(String method, h_2 body) {
        a.method(method, body == null ? null : body.a());
    }

    public n_2 l() {
        return new n_2(a.build());
    }
}
