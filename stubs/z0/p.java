package z0;

/** Stand-in for media3's DefaultTrackSelector (R8 name z0.p), as the spatializer listener sees it. */
public interface p {
    /** Re-checks the audio channel-count limits after the spatializer changed. */
    void onSpatializerStateChanged();
}
