package common;

import android.os.Handler;

/** Stand-in for media3's HandlerWrapper under its readable names; see c0.C_2. */
public class HandlerWrapper extends c0.C_2 {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        super(handler);
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return c(runnable);
    }
}
