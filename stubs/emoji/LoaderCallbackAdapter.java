package emoji;

import java.nio.ByteBuffer;
import java.util.concurrent.ThreadPoolExecutor;

import callbacks.LoadCallback;

/** Stand-in for emoji2's loader callback: forwards the outcome, then shuts the load executor down. */
public class LoaderCallbackAdapter implements LoadCallback {
    private final LoadCallback callback;
    private final ThreadPoolExecutor executor;

    public LoaderCallbackAdapter(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    /**
     * onLoaded takes a raw ByteBuffer here, whereas emoji2's callback gets a parsed MetadataRepo.
     */
    @Override
    public void onLoaded(ByteBuffer font) {
        try {
            callback.onLoaded(font);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
