/*
 * Chooses a two-byte signature sampler for PNG, BMP or JPEG, or a default JPEG extractor, once at
 * construction, and forwards every extractor call to that delegate. The seek, sniff, init and read
 * methods always forward, whatever the type. The release method forwards only when type is neither
 * 0 nor 1. The type field therefore matters only to which delegate is built and to release;
 * callers can use the instance anywhere the delegate's own call order applies.
 */
package app.image;

import app.extractor.ContainerExtractor;
import app.extractor.ContainerInput;
import app.extractor.ContainerOutput;
import app.extractor.ReadPosition;
import app.extractor.SignatureSampleExtractor;

import app.jpeg.JpegDefaultExtractor;

import java.io.EOFException;
import java.io.IOException;

/**
 * Image extractor for PNG, BMP and JPEG files, selected by {@link #type}.
 */
public final class ImageExtractor implements ContainerExtractor {

    // 1 = PNG, 2 = JPEG, anything else = BMP
    public final int type;
    /**
     * Fixed in the constructor and never replaced, so every call on this object reaches the same
     * delegate instance.
     */
    public final ContainerExtractor delegate;

    /**
     * Only type 1 builds the PNG sampler; any other value, including 0 and 2, builds the BMP
     * sampler. The instance still records the given type, so this constructor with type 2 yields a
     * BMP delegate.
     */
    public ImageExtractor(int type, byte marker) {
        this.type = type;
        switch (type) {
            case 1:
                // PNG signature 0x8950
                this.delegate = new SignatureSampleExtractor(0x8950, "image/png", 2);
                return;
            default:
                // BMP signature 0x424D
                this.delegate = new SignatureSampleExtractor(0x424D, "image/bmp", 2);
                return;
        }
    }

    /**
     * This constructor always sets type 2.
     */
    public ImageExtractor(int factoryFlags) {
        this.type = 2;
        // Only bit 0 of the flags is tested: flags 3 give the JPEG signature sampler, while flags
        // 2 give the default JPEG extractor.
        if ((factoryFlags & 1) != 0) {
            // JPEG signature 0xFFD8
            this.delegate = new SignatureSampleExtractor(0xFFD8, "image/jpeg", 2);
        } else {
            this.delegate = new JpegDefaultExtractor();
        }
    }

    private final void noOp() {}

    private final void noOpVariant() {}

    @Override
    public void seek(long position, long timeUs) {
        switch (type) {
            case 0:
                delegate.seek(position, timeUs);
                return;
            case 1:
                delegate.seek(position, timeUs);
                return;
            default:
                delegate.seek(position, timeUs);
                return;
        }
    }

    @Override
    public boolean sniff(ContainerInput input) throws EOFException {
        switch (type) {
            case 0:
                return delegate.sniff(input);
            case 1:
                return delegate.sniff(input);
            default:
                return delegate.sniff(input);
        }
    }

    @Override
    public void init(ContainerOutput output) {
        switch (type) {
            case 0:
                delegate.init(output);
                return;
            case 1:
                delegate.init(output);
                return;
            default:
                delegate.init(output);
                return;
        }
    }

    @Override
    public int read(ContainerInput input, ReadPosition position) throws IOException {
        switch (type) {
            case 0:
                return delegate.read(input, position);
            case 1:
                return delegate.read(input, position);
            default:
                return delegate.read(input, position);
        }
    }

    /**
     * With type 1 or 0 the delegate is not released here; any other type, such as 2, passes
     * release on.
     */
    @Override
    public void release() {
        switch (type) {
            case 0:
            case 1:
                break;
            default:
                delegate.release();
                break;
        }
    }
}
