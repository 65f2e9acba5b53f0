package common;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/** Stand-in for media3's NetworkTypeObserver display-info callback: 4G with a 5G NSA override is type 10, else 5. */
public class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeObserver observer;

    public DisplayInfoCallback(NetworkTypeObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        observer.updateNetworkType(override == 3 || override == 4 || override == 5 ? 10 : 5);
    }
}
