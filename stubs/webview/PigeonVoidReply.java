package webview;

/** webview_flutter's Pigeon reply under the name these files use; see a6.D_2. */
public class PigeonVoidReply extends a6.D_2 {
    public PigeonVoidReply(pigeon.ReplyCallback callback, int kind) {
        super(callback, kind);
    }
}
