package com.sigmob.windad.rewardVideo;

import java.util.Map;

/** Stand-in for the Sigmob SDK's WindRewardAdRequest. */
public class WindRewardAdRequest {
    public final String placementId;
    public final String userId;
    public final Map<String, Object> options;

    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }
}
