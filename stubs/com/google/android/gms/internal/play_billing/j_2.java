package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.media.AudioManager;
import common.AudioCallback;
import dispatch.DispatchTask;

/** Stand-in for media3's Assertions.checkArgument and AudioManagerCompat (R8 name play_billing.j). */
public final class j_2 {
    public static AudioManager b;

    public static void e(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Gets the AudioManager once, on a worker thread (DispatchTask kind 18), and waits for it. */
    public static synchronized AudioManager r(Context context) {
        if (b == null) {
            AudioCallback ready = new AudioCallback();
            new Thread(new DispatchTask(context.getApplicationContext(), ready, 18)).start();
            ready.block();
        }
        return b;
    }
}
