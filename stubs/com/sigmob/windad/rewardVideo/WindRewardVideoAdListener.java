package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;

/** Stand-in for the Sigmob SDK's WindRewardVideoAdListener. */
public interface WindRewardVideoAdListener {
    /**
     * Lacks the SDK's play-start, play-end and click callbacks.
     */
    void onRewardAdLoadSuccess(String placementId);

    void onRewardAdLoadError(WindAdError error, String placementId);

    void onRewardAdPlayError(WindAdError error, String placementId);

    void onRewardAdRewarded(WindRewardInfo info, String placementId);

    void onRewardAdClosed(String placementId);
}
