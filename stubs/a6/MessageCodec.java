package a6;

/** Stand-in for webview_flutter's InstanceManager Pigeon API: it talks to Dart through the messenger. */
public class MessageCodec {
    public final N5.BinaryMessenger messenger;

    public MessageCodec(N5.BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
