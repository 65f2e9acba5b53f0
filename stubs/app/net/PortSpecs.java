package app.net;

import app.datasource.SourceSpec;

/** Stand-in for media3's RtpUtils.getIncomingRtpDataSpec: a local UDP port on loopback. */
public final class PortSpecs {
    public static SourceSpec forPort(int port) {
        return new SourceSpec("127.0.0.1", port);
    }
}
