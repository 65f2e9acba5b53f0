package c0;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for media3's Clock (R8 name c0.A); a is createHandler. */
public interface A {
    C_2 a(Looper looper, Handler.Callback callback);
}
