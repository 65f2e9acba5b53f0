package app.task;

import java.io.Closeable;
import java.io.IOException;

/** Stand-in for media3's DataSourceUtil.closeQuietly. */
public final class QuietCloser {
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
            // closing is best effort
        }
    }
}
