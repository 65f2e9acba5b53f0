package a6;

/** webview_flutter's WebViewClient under the name these files use; see V_2. */
public class WebViewClientWrapper extends V_2 {
    public WebViewClientWrapper(webview.WebViewClientApi api) {
        super(api);
    }
}
