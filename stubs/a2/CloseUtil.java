package a2;

import java.io.Closeable;

/** Stand-in for Kotlin's closeFinally: closes after a failure, keeping the close error as suppressed. */
public class CloseUtil {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable e) {
            cause.addSuppressed(e);
        }
    }
}
