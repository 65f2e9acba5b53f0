package media;

/** Stand-in for media3's DefaultAudioSink release listener. */
public interface AudioReleaseListener {
    void onAudioTrackReleased();
}
