package com.sigmob.windad;

import android.content.Context;

/** Stand-in for the Sigmob SDK's WindAds: init checks the app id, start answers once initialized. */
public class WindAds {
    private static final WindAds shared = new WindAds();
    public WindAdOptions options;
    public boolean personalizedAdvertisingOn = true;

    public static WindAds sharedAds() {
        return shared;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        personalizedAdvertisingOn = on;
    }

    public boolean init(Context context, WindAdOptions options, OnInitializationListener listener) {
        boolean valid = options.appId != null && !options.appId.isEmpty();
        this.options = valid ? options : null;
        if (valid) {
            listener.onInitializationSuccess();
        } else {
            listener.onInitializationFail("appId is empty");
        }
        return valid;
    }

    public void start(OnStartListener listener) {
        if (options == null) {
            listener.onStartFail("WindAds is not initialized");
        } else {
            listener.onStartSuccess();
        }
    }
}
