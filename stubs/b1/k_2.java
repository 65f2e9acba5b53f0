package b1;

import app.format.TrackFormat;
import app.text.CueParser;

/** Stand-in for media3's SubtitleParser.Factory (R8 name b1.k). */
public interface k_2 {
    CueParser createParser(TrackFormat format);

    boolean supportsFormat(TrackFormat format);

    int getSupportLevel(TrackFormat format);
}
