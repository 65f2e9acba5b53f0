package io.dcloud.ads.core.v2.feed;

/** Stand-in for uni-ad's feed-ad interaction listener. */
public interface DCFeedAdInteractionListener {
    void onRenderSuccess();

    void onShow();

    void onClick();

    void onClosed(String reason);
}
