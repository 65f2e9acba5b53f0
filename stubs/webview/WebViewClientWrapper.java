package webview;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * webview_flutter's WebViewClient under the name these files use (see a6.V_2): each callback is
 * handed to Dart on the main thread through the registrar.
 */
public class WebViewClientWrapper extends a6.WebViewClientWrapper {
    public final WebViewClientApi api;

    public WebViewClientWrapper(WebViewClientApi api) {
        super(api);
        this.api = api;
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        api.registrar.runOnMainThread(new ad.ui.CallbackTask(this, view, dontResend, resend, 5));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        api.registrar.runOnMainThread(new ad.ui.CallbackTask(this, view, handler, error, 6));
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        api.registrar.runOnMainThread(new ad.ui.CallbackTask(this, view, request, error, 7));
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        api.registrar.runOnMainThread(new ad.ui.CallbackTask(this, view, request, response, 8));
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        api.registrar.runOnMainThread(new ads.AdCallbackTask(this, view, realm, account, args));
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        api.registrar.runOnMainThread(new ads.AdCallbackTask(this, view, handler, host, realm));
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        api.registrar.runOnMainThread(new ads.TaskRunnable(this, view, request, 9));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        api.registrar.runOnMainThread(new ads.TaskRunnable(this, view, request, 10));
        // This stub always returns false, so the WebView loads the URL itself; webview_flutter
        // instead returns the value Dart sets through
        // setSynchronousReturnValueForShouldOverrideUrlLoading, which is false until changed.
        return false;
    }
}
