package webview;

import android.webkit.JavascriptInterface;

/** Stand-in for webview_flutter's JavaScriptChannel: a page's postMessage is handed to Dart on the main thread. */
public class JavaScriptChannel {
    public final ChannelProxyApi api;

    public JavaScriptChannel(ChannelProxyApi api) {
        this.api = api;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        api.registrar.runOnMainThread(new dispatch.DispatchTask(this, message, 19));
    }
}
