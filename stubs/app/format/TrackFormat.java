package app.format;

/** Stand-in for media3's Format under another name; see media.TrackFormat. */
public class TrackFormat extends media.TrackFormat {
    public TrackFormat(String sampleMimeType) {
        super(sampleMimeType);
    }
}
