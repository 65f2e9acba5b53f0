package a6;

import android.webkit.WebViewClient;

/** Stand-in for webview_flutter's WebViewClient (R8 name a6.V): a is its Pigeon API. */
public class V_2 extends WebViewClient {
    public final webview.WebViewClientApi a;

    public V_2(webview.WebViewClientApi api) {
        this.a = api;
    }
}
