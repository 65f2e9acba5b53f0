package emoji;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

import callbacks.LoadCallback;

/** Stand-in for emoji2's FontRequestMetadataLoader: reads the font from its provider on the executor given. */
public class FontMetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    private final Context context;
    private final Uri fontUri;

    public FontMetadataLoader(Context context, Uri fontUri) {
        this.context = context;
        this.fontUri = fontUri;
    }

    public void load(LoadCallback callback) {
        Executor target;
        synchronized (lock) {
            target = executor;
        }
        // With no executor set this throws NullPointerException, while emoji2 creates its own
        // background executor and shuts it down afterwards.
        target.execute(() -> {
            try (InputStream in = context.getContentResolver().openInputStream(fontUri)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                callback.onLoaded(ByteBuffer.wrap(out.toByteArray()));
            } catch (Throwable th) {
                callback.onFailed(th);
            }
        });
    }
}
