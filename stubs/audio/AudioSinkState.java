package audio;

import java.util.concurrent.ExecutorService;

/** Stand-in for media3's DefaultAudioSink static release state: one executor shared by the pending AudioTrack releases. */
public final class AudioSinkState {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
