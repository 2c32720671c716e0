// Stands in for OkHttp's RealCall (R8 name): e(callback) enqueues the request on the client.
package O8;

import J4.n_2;
import K8.s_2;
import okhttp3.Call;
import okhttp3.Callback;

public class j_2 {
    public final Call a;

    public j_2(s_2 client, n_2 request) {
        a = client.a.newCall(request.a);
    }

    public void e(Callback callback) {
        a.enqueue(callback);
    }
}
