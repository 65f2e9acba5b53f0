package app.rtp;

import app.datasource.SourceAccessException;
import app.datasource.SourceSpec;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/** Stand-in for media3's UdpDataSourceRtpDataChannel: an RTP channel on a local UDP socket. */
public class UdpDataChannel implements DataChannel {
    public final Source source = new Source();
    public UdpDataChannel pairedChannel;

    @Override
    public int getLocalPort() {
        return source.socket == null ? -1 : source.socket.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        if (source.socket != null) {
            source.socket.close();
        }
        if (pairedChannel != null) {
            pairedChannel.close();
        }
    }

    /** Stand-in for media3's UdpDataSource. */
    public static class Source {
        public DatagramSocket socket;

        public void open(SourceSpec spec) throws SourceAccessException {
            try {
                // Unlike media3's UdpDataSource, this joins no multicast group, sets no receive
                // timeout and lets a SecurityException pass unwrapped.
                socket = new DatagramSocket(new InetSocketAddress(spec.host, spec.port));
            } catch (IOException e) {
                throw new SourceAccessException(e);
            }
        }
    }
}
