package app.rtp;

import java.io.Closeable;

/** Stand-in for media3's RtpDataChannel. */
public interface DataChannel extends Closeable {
    /** The local port, or -1 when the channel has none. */
    int getLocalPort();
}
