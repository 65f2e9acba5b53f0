package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.MediationRewardManager;

/**
 * Stand-in for the GroMore/Pangle SDK's TTRewardVideoAd: the first show plays to the end (reward,
 * then close); a second show reports a video error.
 */
public class TTRewardVideoAd {
    public final AdSlot slot;
    public final MediationRewardManager mediationManager = new MediationRewardManager();
    public RewardAdInteractionListener listener;
    public boolean shown;

    public TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the activity and plays nothing: the listener is called at once, on the calling
     * thread, unlike Pangle, which opens a player activity.
     */
    public void showRewardVideoAd(Activity activity) {
        if (shown) {
            listener.onVideoError();
            return;
        }
        shown = true;
        Bundle extra = new Bundle();
        extra.putString("reward_name", slot.rewardName);
        extra.putInt("reward_amount", slot.rewardAmount);
        listener.onRewardArrived(true, 0, extra);
        listener.onAdClose();
    }

    public MediationRewardManager getMediationManager() {
        return mediationManager;
    }

    public interface RewardAdInteractionListener {
        void onRewardArrived(boolean valid, int rewardType, Bundle extraInfo);

        void onAdClose();

        void onVideoError();
    }
}
