package c0;

import android.os.Handler;

/** Stand-in for media3's HandlerWrapper (R8 name c0.C): a is the handler, c posts. */
public class C_2 {
    public final Handler a;

    public C_2(Handler handler) {
        this.a = handler;
    }

    public boolean c(Runnable runnable) {
        return a.post(runnable);
    }
}
