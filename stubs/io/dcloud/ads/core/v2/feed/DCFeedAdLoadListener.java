package io.dcloud.ads.core.v2.feed;

import java.util.List;

/** Stand-in for uni-ad's feed-ad load listener. */
public interface DCFeedAdLoadListener {
    void onFeedAdLoad(List<DCFeedAd> ads);

    void onError(int code, String message);
}
