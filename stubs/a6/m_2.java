package a6;

/** Stand-in for webview_flutter's Pigeon API of WebViewClient (R8 name a6.m): a is the registrar. */
public class m_2 {
    public final share.SharePlusHandler a;

    public m_2(share.SharePlusHandler registrar) {
        this.a = registrar;
    }
}
