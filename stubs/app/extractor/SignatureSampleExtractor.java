package app.extractor;

import app.format.TrackFormat;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Stand-in for media3's SingleSampleExtractor: a file that starts with a signature is one sample. */
public class SignatureSampleExtractor implements ContainerExtractor {
    public final int signature;
    public final String mimeType;
    public final int signatureLength;
    public ContainerOutput output;
    public boolean done;

    public SignatureSampleExtractor(int signature, String mimeType, int signatureLength) {
        this.signature = signature;
        this.mimeType = mimeType;
        this.signatureLength = signatureLength;
    }

    @Override
    public void seek(long position, long timeUs) {
        if (position == 0) {
            done = false;
        }
    }

    @Override
    public boolean sniff(ContainerInput input) {
        byte[] head = new byte[signatureLength];
        if (input.peek(head, 0, signatureLength) < signatureLength) {
            return false;
        }
        int value = 0;
        for (byte b : head) {
            value = (value << 8) | (b & 0xFF);
        }
        return value == signature;
    }

    @Override
    public void init(ContainerOutput output) {
        this.output = output;
    }

    @Override
    public int read(ContainerInput input, ReadPosition position) throws IOException {
        if (done) {
            return -1;
        }
        ByteArrayOutputStream sample = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        // Drains the whole input in one call and then returns -1, whereas media3's
        // SingleSampleExtractor writes one chunk per call and asks to be called again until the
        // input ends.
        for (int n; (n = input.read(chunk, 0, chunk.length)) != -1; ) {
            sample.write(chunk, 0, n);
        }
        E0.K_2 track = output.M(1024, 4);
        track.format(new TrackFormat(mimeType));
        // Sends no seek map through t, whereas media3's extractor declares the output unseekable
        // before it writes the sample.
        output.p();
        byte[] data = sample.toByteArray();
        track.sampleData(data, data.length);
        track.sampleMetadata(0, 1, data.length);
        position.position = data.length;
        done = true;
        return -1;
    }

    @Override
    public void release() {}
}
