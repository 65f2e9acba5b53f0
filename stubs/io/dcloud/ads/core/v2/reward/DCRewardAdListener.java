package io.dcloud.ads.core.v2.reward;

/** Stand-in for uni-ad's rewarded-ad listener. */
public interface DCRewardAdListener {
    void onReward();

    void onClose();

    void onShowError(int code, String message);
}
