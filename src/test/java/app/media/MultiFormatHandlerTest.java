/*
 * Checks the singleton handler's GIF encoding, how it wraps a ByteBuffer as a media source for the
 * platform retriever and extractor, and a few small helpers. Robolectric provides the cache
 * directory and the shadowed media classes.
 */
package app.media;

import static org.junit.Assert.*;

import android.media.MediaDataSource;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import app.encoding.EncodeOptions;
import app.gif.GifImageDrawable;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MultiFormatHandlerTest {
    private final MultiFormatHandler handler = MultiFormatHandler.getInstance();

    @Test
    public void encodeWritesTheGifBytesOrFails() throws Exception {
        ByteBuffer gif = ByteBuffer.wrap("GIF89a-frames".getBytes());
        // Position 3 shows that encode writes the buffer from its start and leaves the caller's
        // position unchanged.
        gif.position(3);
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.gif");
        assertTrue(handler.encode((app.resource.ResourceHolder) () -> new GifImageDrawable(gif), out, new EncodeOptions()));
        assertEquals("GIF89a-frames", new String(Files.readAllBytes(out.toPath())));
        assertEquals(3, gif.position());
        // out is now a file, so a path beneath it cannot be created, and encode returns false
        // instead of throwing.
        File blocked = new File(out, "sub.gif");
        assertFalse(handler.encode((app.resource.ResourceHolder) () -> new GifImageDrawable(gif), blocked, new EncodeOptions()));
        assertEquals(1, handler.getCount(new EncodeOptions()));
    }

    @Test
    public void byteBuffersBecomeMediaSources() throws Exception {
        MediaDataSource[] seen = new MediaDataSource[1];
        // Overriding setDataSource captures the source the handler builds, so the test can call
        // its reads directly.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever() {
            @Override
            public void setDataSource(MediaDataSource source) {
                seen[0] = source;
            }
        };
        handler.setRetrieverSource(retriever, ByteBuffer.wrap(new byte[] {5, 6, 7, 8}));
        byte[] read = new byte[8];
        assertEquals(4, seen[0].getSize());
        // Reads are clamped at the end. From offset 2 of a 4-byte buffer only the bytes 7 and 8
        // fit, so 2 is returned; at offset 4 the source is used up and returns -1.
        assertEquals(2, seen[0].readAt(2, read, 0, 8));
        assertEquals(7, read[0]);
        assertEquals(-1, seen[0].readAt(4, read, 0, 8));

        // The shadow extractor knows one track under this data source key. A track count of 1
        // shows that setExtractorSource gave the extractor a source the shadow resolves to that
        // key.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("MediaDataSource"), new MediaFormat(), new byte[] {1});
        MediaExtractor extractor = new MediaExtractor();
        handler.setExtractorSource(extractor, ByteBuffer.wrap(new byte[] {1}));
        assertEquals(1, extractor.getTrackCount());
    }

    @Test
    public void smallPiecesAnswerFromTheirInput() {
        assertSame(handler, MultiFormatHandler.getInstance());
        handler.onReset();
        // invoke answers true for a String and for null, and false for an Integer.
        assertEquals(Arrays.asList(true, true, false), Arrays.asList(handler.invoke("s"), handler.invoke(null), handler.invoke(1)));
        @SuppressWarnings("unchecked")
        Map<Object, Object> map = (Map<Object, Object>) handler.createMap();
        map.put("b", 2);
        map.put("a", 1);
        // Keys print in sorted order whatever the insertion order, and a null key throws, as in a
        // natural-order map.
        assertEquals("{a=1, b=2}", map.toString());
        assertThrows(NullPointerException.class, () -> map.put(null, 0));
    }
}
