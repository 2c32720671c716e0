// Stands in for webview_flutter's WebViewClient implementation (R8 name): a is its Dart-side API (g gets a client-cert request, n a request to load).
package N7;

import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class W_2 extends WebViewClient {
    public final Api a;

    public W_2(Api a) {
        this.a = a;
    }

    public interface Api {
        void g(WebViewClient client, WebView webView, ClientCertRequest request, e_2 reply);

        void n(WebViewClient client, WebView webView, WebResourceRequest request, e_2 reply);
    }
}
