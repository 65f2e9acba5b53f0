package com.sigmob.windad.rewardVideo;

/** Stand-in for the Sigmob SDK's WindRewardInfo. */
public class WindRewardInfo {
    private final boolean reward;

    public WindRewardInfo(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }
}
