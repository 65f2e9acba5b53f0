package app.extractor;

import java.io.EOFException;
import java.io.IOException;

/** Stand-in for media3's Extractor. */
public interface ContainerExtractor {
    void seek(long position, long timeUs);

    boolean sniff(ContainerInput input) throws EOFException;

    void init(ContainerOutput output);

    /** Returns -1 once the input is used up. */
    int read(ContainerInput input, ReadPosition position) throws IOException;

    void release();
}
