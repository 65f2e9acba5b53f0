package common;

import android.os.ConditionVariable;

/** Stand-in for media3's ConditionVariable. */
public class AudioCallback extends ConditionVariable {
    public void onAudioReady() {
        open();
    }
}
