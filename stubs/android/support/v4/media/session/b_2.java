package android.support.v4.media.session;

import android.os.Handler;

/** Stand-in for an R8-merged helper class (R8 name b): a lazily made main-thread Handler with its lock. */
public final class b_2 {
    public static final Object b = new Object();
    public static Handler a;
}
