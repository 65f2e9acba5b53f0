package C0;

import android.content.BroadcastReceiver;
import android.content.Context;
import ads.ReflectionBridge;

/** Stand-in for a merged media3 lambda (R8 name C0.c); kind 13 unregisters the audio-becoming-noisy receiver. */
public class c_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ReflectionBridge manager = (ReflectionBridge) target;
        ((Context) manager.target).unregisterReceiver((BroadcastReceiver) manager.arg);
    }
}
