package com.sigmob.windad;

/** Stand-in for the Sigmob SDK's WindAdOptions. */
public class WindAdOptions {
    public final String appId;
    public final String appKey;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
