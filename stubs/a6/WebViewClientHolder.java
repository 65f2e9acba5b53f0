package a6;

/** webview_flutter's WebViewClient Pigeon API under the name these files use; see m_2. */
public class WebViewClientHolder extends m_2 {
    public WebViewClientHolder(share.SharePlusHandler registrar) {
        super(registrar);
    }
}
