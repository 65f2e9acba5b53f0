package selection;

import media.TrackFormat;
import track.TrackGroup;

/** Stand-in for media3's DefaultTrackSelector.TrackInfo: one track of a group, with its renderer support. */
public class TrackInfo {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final TrackFormat format;
    public final TrackParameters parameters;
    /** The renderer handles the format (support flags FORMAT_HANDLED = 4). */
    public final boolean supported;
    public final String preferredLanguage;
    public final String otherLanguage;

    public TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, TrackParameters parameters, int formatSupport,
            String preferredLanguage, String otherLanguage) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.format = trackGroup.formats[trackIndex];
        this.parameters = parameters;
        this.supported = (formatSupport & 7) == 4;
        this.preferredLanguage = preferredLanguage;
        this.otherLanguage = otherLanguage;
    }
}
