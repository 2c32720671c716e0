// Stands in for OkHttp's MediaType (R8 name), handing on to okhttp3.MediaType.
package K8;

import okhttp3.MediaType;

public class q_2 {
    public final MediaType a;

    public q_2(MediaType a) {
        this.a = a;
    }
}
