package adapters;

/** webview_flutter's Pigeon reply under the name these files use; see a6.D_2. */
public class ReplyAdapter extends a6.D_2 {
    public ReplyAdapter(pigeon.PigeonReply callback, int kind) {
        super(callback, kind);
    }
}
