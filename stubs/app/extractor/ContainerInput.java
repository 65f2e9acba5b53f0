package app.extractor;

import java.io.IOException;

/** Stand-in for media3's ExtractorInput. */
public interface ContainerInput {
    /** Copies up to length bytes from the start of the input without consuming them. */
    int peek(byte[] target, int offset, int length);

    /** Consumes up to length bytes; -1 at the end of the input. */
    int read(byte[] target, int offset, int length) throws IOException;
}
