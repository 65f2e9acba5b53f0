package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the GroMore/Pangle SDK's TTAdManager. */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
