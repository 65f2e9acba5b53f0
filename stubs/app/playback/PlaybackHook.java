package app.playback;

/** Stand-in for a library hook told when playback state is reset. */
public interface PlaybackHook {
    void onReset();
}
