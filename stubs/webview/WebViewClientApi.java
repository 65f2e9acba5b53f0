package webview;

/** webview_flutter's WebViewClient Pigeon API under the name these files use; see a6.m_2. */
public class WebViewClientApi extends a6.WebViewClientHolder {
    public final share.SharePlusHandler registrar;

    public WebViewClientApi(share.SharePlusHandler registrar) {
        super(registrar);
        this.registrar = registrar;
    }
}
