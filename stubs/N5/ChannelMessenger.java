package N5;

/** Flutter's MessageCodec under the name these files use; the webview Pigeon codec is one. */
public interface ChannelMessenger extends N5.l_2 {
}
