// Stands in for Okio's buffer() (R8 name), handing on to okio.Okio.buffer.
package S8;

import X8.c_2;
import X8.y_2;
import okio.Okio;

public class l {
    public static y_2 b(c_2 sink) {
        return new y_2(Okio.buffer(sink.a));
    }
}
