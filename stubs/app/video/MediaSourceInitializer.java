package app.video;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import java.io.IOException;

/** Stand-in for Glide's VideoDecoder.MediaInitializer. */
public interface MediaSourceInitializer {
    void setRetrieverSource(MediaMetadataRetriever retriever, Object data);

    void setExtractorSource(MediaExtractor extractor, Object data) throws IOException;
}
