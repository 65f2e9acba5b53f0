package a6;

/** Stand-in for webview_flutter's InstanceManager Pigeon API, made on the registrar's messenger. */
public class MessageCodec {
    public MessageCodec(N5.BinaryMessenger messenger) {
    }
}
