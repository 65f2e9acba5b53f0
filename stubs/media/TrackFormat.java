package media;

/** Stand-in for media3's Format. */
public class TrackFormat {
    /**
     * Keeps only the sample MIME type, unlike media3's many-field Format.
     */
    public final String sampleMimeType;

    public TrackFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
