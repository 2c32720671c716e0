// Stands in for a class that R8 merged: OkHttp's Request (handing on to okhttp3.Request).
package J4;

import okhttp3.Request;

public class n_2 {
    public final Request a;

    public n_2(Request a) {
        this.a = a;
    }
}
