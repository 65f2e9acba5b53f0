package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Sigmob SDK's WindNativeUnifiedAd: a load gives adCount ads for the placement. */
public class WindNativeUnifiedAd {
    public final WindNativeAdRequest request;
    public WindNativeAdLoadListener listener;
    public final List<WindNativeAdData> ads = new ArrayList<>();

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        this.request = request;
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the ads at once and calls the listener before returning, whereas the Sigmob SDK
     * fetches ads over the network and answers later.
     */
    public void loadAd() {
        if (com.sigmob.windad.WindAds.sharedAds().options == null) {
            throw new IllegalStateException("WindAds is not initialized");
        }
        String id = request.placementId;
        if (id == null || id.isEmpty()) {
            listener.onAdLoadError(new WindAdError(600100, "placementId is empty"), id);
            return;
        }
        for (int i = 0; i < request.adCount; i++) {
            ads.add(new WindNativeAdData(id));
        }
        listener.onAdLoad(new ArrayList<>(ads), id);
    }

    public void destroy() {
        for (WindNativeAdData ad : ads) {
            ad.destroy();
        }
        ads.clear();
    }

    public interface WindNativeAdLoadListener {
        void onAdLoad(List<WindNativeAdData> ads, String placementId);

        void onAdLoadError(WindAdError error, String placementId);
    }
}
