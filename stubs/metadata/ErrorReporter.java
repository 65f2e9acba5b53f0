package metadata;

import decoder.InputBuffer;
import java.nio.ByteBuffer;
import media.Metadata;

/** Stand-in for media3's SimpleMetadataDecoder. */
public abstract class ErrorReporter {
    public abstract Metadata parseBlock(InputBuffer source, ByteBuffer buffer);
}
