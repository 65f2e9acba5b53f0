/*
 * Sends one of two fixed replies when run. Mode 0, which ScreenCaptureTask uses when no frame
 * decodes, passes stitch_frames_empty and its message to callback.b. Any other mode passes
 * callback.c a one-entry map with initialized set to true.
 */
package ads;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class StitchStatusTask implements Runnable {
    public final int mode;
    public final I4.i callback;

    public StitchStatusTask(I4.i callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        I4.i callback = this.callback;
        switch (mode) {
            case 0: {
                callback.b("stitch_frames_empty", "No decodable screen frames were provided", null);
                return;
            }
            default: {
                Boolean boxedTrue = Boolean.TRUE;
                callback.c(MapsKt.mapOf(new Pair("initialized", boxedTrue)));
            }
        }
    }
}
