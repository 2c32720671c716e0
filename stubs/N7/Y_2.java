// Stands in for webview_flutter's WebViewClientCompat implementation (R8 name): a is its Dart-side API.
package N7;

import android.webkit.WebViewClient;

public class Y_2 extends WebViewClient {
    public final W_2.Api a;

    public Y_2(W_2.Api a) {
        this.a = a;
    }
}
