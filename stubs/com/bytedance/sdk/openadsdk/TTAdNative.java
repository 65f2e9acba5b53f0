package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the GroMore/Pangle SDK's TTAdNative: a slot with a code id loads and caches an ad. */
public class TTAdNative {
    public final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (slot.codeId == null || slot.codeId.isEmpty()) {
            listener.onError(40006, "code id is empty");
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(slot);
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached(ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
