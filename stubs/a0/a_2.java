package a0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import ads.ReflectionBridge;

/** Stand-in for media3's AudioBecomingNoisyReceiver (R8 name a0.a): tells the listener on the event handler while the manager is registered. */
public class a_2 extends BroadcastReceiver implements Runnable {
    public final ReflectionBridge manager;
    public final c0.C_2 eventHandler;
    public final g0.u_2 listener;

    public a_2(ReflectionBridge manager, c0.C_2 eventHandler, g0.u_2 listener) {
        this.manager = manager;
        this.eventHandler = eventHandler;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            eventHandler.c(this);
        }
    }

    @Override
    public void run() {
        if (manager.notified) {
            listener.onAudioBecomingNoisy();
        }
    }
}
