package A6;

/** Stand-in for webview_flutter's instance-manager finalization listener, made for the manager's Pigeon API. */
public class AdDataHolder {
    public AdDataHolder(a6.MessageCodec api) {
    }
}
