package com.sigmob.windad.natives;

import java.util.Map;

/** Stand-in for the Sigmob SDK's WindNativeAdRequest. */
public class WindNativeAdRequest {
    public final String placementId;
    public final String userId;
    public final int adCount;
    public final Map<String, Object> options;

    public WindNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.adCount = adCount;
        this.options = options;
    }
}
