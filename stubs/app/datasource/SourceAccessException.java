package app.datasource;

import java.io.IOException;

/** Stand-in for media3's DataSourceException. */
public class SourceAccessException extends IOException {
    /**
     * Takes only a cause, whereas media3's DataSourceException also records a reason code.
     */
    public SourceAccessException(Throwable cause) {
        super(cause);
    }
}
