package webview;

/** Stand-in for webview_flutter's Pigeon API of JavaScriptChannel: it holds the registrar. */
public class ChannelProxyApi {
    public final share.SharePlusHandler registrar;

    public ChannelProxyApi(share.SharePlusHandler registrar) {
        this.registrar = registrar;
    }
}
