package app.rtp;

/** Stand-in for media3's TransferRtpDataChannelFactory: RTP interleaved on the RTSP connection, so no local port. */
public class TransferDataChannelFactory implements DataChannelFactory {
    @Override
    public DataChannel openDataChannel(int trackId) {
        return new DataChannel() {
            @Override
            public int getLocalPort() {
                return -1;
            }

            @Override
            public void close() {}
        };
    }

    @Override
    public DataChannelFactory createDecoder() {
        return null;
    }
}
