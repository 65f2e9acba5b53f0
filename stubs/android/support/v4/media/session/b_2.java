package android.support.v4.media.session;

import android.os.Handler;

/** Stand-in for an R8-merged helper class (R8 name b): Kotlin's roundToInt, and a lazily made main-thread Handler with its lock. */
public final class b_2 {
    public static final Object b = new Object();
    public static Handler a;

    public static int b(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
