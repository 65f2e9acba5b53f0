/*
 * Checks an image extractor that sniffs a signature and then emits the whole input as one sample
 * on a single track. A shared fake output records the track's MIME type, copies every sample byte
 * into sample, and counts calls to p in ended, so each test reads its results straight from these
 * fields. The JPEG test also checks which delegate the constructor's int selects, and that release
 * is passed on to that delegate.
 */
package app.image;

import static org.junit.Assert.*;

import app.extractor.*;
import app.format.*;
import app.jpeg.*;
import java.io.*;
import org.junit.*;

public class ImageExtractorMedia3Test {
    static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 1, 2};
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, 7};
    final ByteArrayOutputStream sample = new ByteArrayOutputStream();
    String mime;
    int ended;

    /**
     * Fake input over a fixed array. peek always copies from index 0, whatever was read before,
     * and returns at most len bytes. read consumes the array through a stream and returns -1 once
     * it is used up.
     */
    static ContainerInput input(byte[] data) {
        ByteArrayInputStream stream = new ByteArrayInputStream(data);
        return new ContainerInput() {
            public int peek(byte[] b, int off, int len) {
                System.arraycopy(data, 0, b, off, Math.min(len, data.length));
                return Math.min(len, data.length);
            }

            public int read(byte[] b, int off, int len) {
                return stream.read(b, off, len);
            }
        };
    }

    final ContainerOutput output = new ContainerOutput() {
        public void p() { ended++; }
        public void t(E0.C_2 seekMap) {}
        public E0.K_2 M(int id, int type) {
            return new E0.K_2() {
                public void format(TrackFormat format) { mime = format.sampleMimeType; }
                public void sampleData(byte[] data, int length) { sample.write(data, 0, length); }
                public void sampleMetadata(long timeUs, int flags, int size) {}
            };
        }
    };

    @Test
    public void pngIsOneImageSampleAndBmpRejectsIt() throws Exception {
        // The int argument selects the accepted signature. 1 accepts PNG, while 0 rejects PNG and
        // accepts the BM header instead.
        ImageExtractor png = new ImageExtractor(1, (byte) 0);
        assertTrue(png.sniff(input(PNG)));
        assertFalse(new ImageExtractor(0, (byte) 0).sniff(input(PNG)));
        assertTrue(new ImageExtractor(0, (byte) 0).sniff(input(new byte[] {'B', 'M', 0})));
        png.init(output);
        // A single read consumes the whole input and returns -1. By then it has emitted the bytes
        // as one sample and called p once.
        assertEquals(-1, png.read(input(PNG), new ReadPosition()));
        assertEquals("image/png", mime);
        assertArrayEquals(PNG, sample.toByteArray());
        assertEquals(1, ended);
        // After seek the extractor reads again from the start, so the second read calls p again
        // and ended rises to 2.
        png.seek(0, 0);
        png.read(input(PNG), new ReadPosition());
        assertEquals(2, ended);
    }

    @Test
    public void jpegFlagPicksTheExtractorAndReleaseReachesIt() throws Exception {
        // Flag 3 yields the signature-based delegate and flag 2 the JPEG delegate; the test keeps
        // the JPEG delegate so it can check release later.
        ImageExtractor plain = new ImageExtractor(3);
        assertEquals(SignatureSampleExtractor.class, plain.delegate.getClass());
        ImageExtractor motion = new ImageExtractor(2);
        JpegDefaultExtractor delegate = (JpegDefaultExtractor) motion.delegate;
        assertTrue(motion.sniff(input(JPEG)));
        assertFalse(motion.sniff(input(PNG)));
        motion.init(output);
        motion.read(input(JPEG), new ReadPosition());
        assertEquals("image/jpeg", mime);
        assertArrayEquals(JPEG, sample.toByteArray());
        motion.release();
        assertTrue(delegate.released);
    }
}
