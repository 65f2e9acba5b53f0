package channel;

/** Flutter's MessageCodec under the name these files use; the webview Pigeon codec is one. */
public interface PigeonCodec extends N5.l_2 {
}
