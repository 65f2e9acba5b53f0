package R4;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for share_plus's ShareSuccessManager: the Dart result of the pending share, answered once. */
public class ShareUnavailableManager {
    public final AtomicBoolean claimed = new AtomicBoolean();
    public I4.ResultCallback callback;

    public ShareUnavailableManager(I4.ResultCallback callback) {
        this.callback = callback;
    }
}
