package A6;

/** Stand-in for webview_flutter's instance-manager finalization listener; it keeps the manager's Pigeon API. */
public class AdDataHolder {
    public final a6.MessageCodec api;

    public AdDataHolder(a6.MessageCodec api) {
        this.api = api;
    }
}
