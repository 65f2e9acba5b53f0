package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

/**
 * Stand-in for the Sigmob SDK's WindRewardVideoAd: a load with a placement id makes the ad ready;
 * show plays a ready ad to its end (reward, then close) and reports a play error otherwise.
 */
public class WindRewardVideoAd {
    public final WindRewardAdRequest request;
    public WindRewardVideoAdListener listener;
    public boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String id = request.placementId;
        if (id == null || id.isEmpty()) {
            listener.onRewardAdLoadError(new WindAdError(600100, "placementId is empty"), id);
            return;
        }
        ready = true;
        listener.onRewardAdLoadSuccess(id);
    }

    public void show(HashMap<String, String> options) {
        WindRewardVideoAdListener listener = this.listener;
        if (!ready) {
            listener.onRewardAdPlayError(new WindAdError(600102, "ad is not ready"), request.placementId);
            return;
        }
        ready = false;
        listener.onRewardAdRewarded(new WindRewardInfo(true), request.placementId);
        listener.onRewardAdClosed(request.placementId);
    }

    /** Hands a reward that the SDK's internal video ad reported to this ad's listener. */
    public static void j(com.sigmob.sdk.videoAd.l_2 source, WindRewardInfo info, WindRewardVideoAd ad, String placementId) {
        ad.listener.onRewardAdRewarded(info, placementId);
    }

    public void destroy() {
        ready = false;
    }
}
