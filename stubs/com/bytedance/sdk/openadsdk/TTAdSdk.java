package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the GroMore/Pangle SDK's TTAdSdk: start succeeds once init got a config with an app id. */
public class TTAdSdk {
    public static TTAdConfig config;
    public static Context context;

    public static boolean init(Context context, TTAdConfig config) {
        TTAdSdk.context = context;
        TTAdSdk.config = config;
        return true;
    }

    public static void start(Callback callback) {
        if (config == null || config.appId == null || config.appId.isEmpty()) {
            callback.fail(4000, "appId is empty");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public interface Callback {
        void success();

        void fail(int code, String message);
    }
}
