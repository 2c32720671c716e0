// Stands in for a class that R8 merged: OkHttp's MediaType parser (C), handing on to okhttp3.MediaType.
package H;

import K8.q_2;
import okhttp3.MediaType;

public class d_2 {
    public static q_2 C(String mediaType) {
        return new q_2(MediaType.get(mediaType));
    }
}
