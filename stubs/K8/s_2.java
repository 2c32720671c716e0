// Stands in for OkHttpClient (R8 name), handing on to okhttp3.OkHttpClient.
package K8;

import okhttp3.OkHttpClient;

public class s_2 {
    public final OkHttpClient a = new OkHttpClient();
}
