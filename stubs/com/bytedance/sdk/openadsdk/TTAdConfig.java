package com.bytedance.sdk.openadsdk;

/** Stand-in for the GroMore/Pangle SDK's TTAdConfig and its Builder. */
public class TTAdConfig {
    public final String appId;
    public final String appName;
    public final boolean useMediation;
    public final boolean debug;
    public final boolean supportMultiProcess;

    TTAdConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        useMediation = builder.useMediation;
        debug = builder.debug;
        supportMultiProcess = builder.supportMultiProcess;
    }

    public static class Builder {
        String appId;
        String appName;
        boolean useMediation;
        boolean debug;
        boolean supportMultiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
