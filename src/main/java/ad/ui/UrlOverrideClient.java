/*
 * WebViewClient whose kind 1 loads every requested URL into the same WebView itself, while any
 * other kind keeps the default override decision.
 */
package ad.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideClient extends WebViewClient {
    public final int kind;

    public UrlOverrideClient(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.kind) {
            case 1:
                webView.loadUrl(webResourceRequest.getUrl().toString());
                // Returning false still lets the WebView carry on with the original request.
                return false;
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }
}
