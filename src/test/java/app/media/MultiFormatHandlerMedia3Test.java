/*
 * Checks two plain parts of the handler: opening a data channel, and its answers for an
 * unsupported subtitle format.
 */
package app.media;

import static org.junit.Assert.*;

import app.format.*;
import app.rtp.*;
import org.junit.*;

public class MultiFormatHandlerMedia3Test {
    final MultiFormatHandler handler = MultiFormatHandler.getInstance();

    @Test
    public void rtpChannelPairOnNeighbouringLoopbackPorts() throws Exception {
        // Port 0 lets the system pick. The channel binds an even loopback port and its paired
        // channel takes the next one, for example 50000 and 50001.
        UdpDataChannel rtp = (UdpDataChannel) handler.openDataChannel(0);
        int port = rtp.getLocalPort();
        assertEquals(0, port % 2);
        assertEquals(port + 1, rtp.pairedChannel.getLocalPort());
        assertTrue(rtp.source.socket.getLocalAddress().isLoopbackAddress());
        rtp.close();

        // The channel opened by the factory from createDecoder reports port -1.
        DataChannel fallback = ((TransferDataChannelFactory) handler.createDecoder()).openDataChannel(0);
        assertEquals(-1, fallback.getLocalPort());
    }

    @Test
    public void unsupportedSubtitlesAndTimestampsPassedThrough() {
        // TTML is unsupported yet reported at level 1, createParser refuses it, and timestamps
        // come back unchanged.
        TrackFormat ttml = new TrackFormat("application/ttml+xml");
        assertFalse(handler.supportsFormat(ttml));
        assertEquals(1, handler.getSupportLevel(ttml));
        assertThrows(IllegalStateException.class, () -> handler.createParser(ttml));
        assertEquals(123456L, handler.adjustTimestamp(123456L));
    }
}
