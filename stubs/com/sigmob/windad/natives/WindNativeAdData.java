package com.sigmob.windad.natives;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the Sigmob SDK's native ad data: it holds the creative, binds the views given to it
 * (clicks on them report a click, the dislike view reports a selection) and reports the exposure.
 */
public class WindNativeAdData {
    public String title;
    public String desc;
    public String iconUrl;
    public String ctaText;
    public int adPatternType;
    public Bitmap adLogo;
    public View mediaView;
    public List<ImageView> imageViews;
    public DislikeInteractionCallback dislikeCallback;
    public boolean destroyed;

    public WindNativeAdData(String title) {
        this.title = title;
    }

    public int getAdPatternType() {
        return adPatternType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCTAText() {
        return ctaText;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public void bindMediaView(ViewGroup mediaLayout, NativeADMediaListener listener) {
        mediaView = new View(mediaLayout.getContext());
        mediaLayout.addView(mediaView);
        listener.onVideoLoad();
    }

    /**
     * Only keeps the list: unlike the Sigmob SDK, which fills these views with the ad's images,
     * this stub loads no image and ignores the placeholder.
     */
    public void bindImageViews(List<ImageView> imageViews, int placeholder) {
        this.imageViews = imageViews;
    }

    public void bindViewForInteraction(View root, List<View> clickViews, List<View> creativeViews, View dislikeView, NativeADEventListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked());
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> listener.onAdClicked());
        }
        dislikeView.setOnClickListener(v -> {
            if (dislikeCallback != null) {
                String reason = dislikeView instanceof TextView ? ((TextView) dislikeView).getText().toString() : "";
                dislikeCallback.onSelected(0, reason, true);
            }
        });
        // Exposure is reported at once on binding, unlike the SDK, which waits until the ad shows
        // on screen.
        listener.onAdExposed();
    }

    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface NativeADMediaListener {
        void onVideoLoad();
    }

    public interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);
    }
}
