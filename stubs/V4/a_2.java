package V4;

import android.app.Activity;

import io.dcloud.ads.core.v2.reward.DCRewardAdListener;
import io.dcloud.ads.core.v2.reward.DCRewardAdLoadListener;

/**
 * Stand-in for uni-ad's rewarded ad DCRewardAd (R8 name V4.a): a slot with an adpid loads; show
 * plays a loaded ad to its end (reward, then close) and reports a show error otherwise.
 */
public class a_2 {
    public final Activity activity;
    public DCRewardAdListener listener;
    public boolean loaded;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public void setRewardAdListener(DCRewardAdListener listener) {
        this.listener = listener;
    }

    public void load(T4.a_2.Slot slot, DCRewardAdLoadListener loadListener) {
        if (slot.adpid == null || slot.adpid.isEmpty()) {
            loadListener.onError(-5001, "adpid is empty");
            return;
        }
        loaded = true;
        loadListener.onRewardAdLoad();
    }

    public void show(Activity activity) {
        if (!loaded) {
            listener.onShowError(-5002, "ad is not loaded");
            return;
        }
        loaded = false;
        listener.onReward();
        listener.onClose();
    }
}
