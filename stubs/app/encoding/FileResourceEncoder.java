package app.encoding;

import java.io.File;

/** Stand-in for Glide's ResourceEncoder; getCount = getEncodeStrategy (1 = SOURCE). */
public interface FileResourceEncoder {
    boolean encode(Object data, File file, EncodeOptions options);

    int getCount(EncodeOptions options);
}
