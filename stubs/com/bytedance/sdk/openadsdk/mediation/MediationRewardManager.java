package com.bytedance.sdk.openadsdk.mediation;

/** Stand-in for the GroMore SDK's mediation manager of a rewarded ad. */
public class MediationRewardManager {
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
