package io.dcloud.ads.core.v2.reward;

/** Stand-in for uni-ad's rewarded-ad load listener. */
public interface DCRewardAdLoadListener {
    void onRewardAdLoad();

    void onError(int code, String message);
}
