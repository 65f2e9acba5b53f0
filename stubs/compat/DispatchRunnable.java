package compat;

import media.AudioReleaseListener;

/** Stand-in for a merged media3 lambda; kind 28 tells the listener its AudioTrack is released. */
public class DispatchRunnable implements Runnable {
    public final AudioReleaseListener listener;
    public final int kind;

    public DispatchRunnable(AudioReleaseListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onAudioTrackReleased();
    }
}
