package track;

import media.TrackFormat;

/** Stand-in for media3's TrackGroup. */
public class TrackGroup {
    public final TrackFormat[] formats;
    public final int length;

    /**
     * An empty array is accepted here; media3 throws IllegalArgumentException.
     */
    public TrackGroup(TrackFormat... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
