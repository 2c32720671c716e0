// Stands in for OkHttp's MediaType (R8 name), handing on to okhttp3.MediaType.
package K8;

import java.util.regex.Pattern;
import okhttp3.MediaType;

public class q_2 {
    public static final Pattern c = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final MediaType a;

    public q_2(MediaType a) {
        this.a = a;
    }
}
