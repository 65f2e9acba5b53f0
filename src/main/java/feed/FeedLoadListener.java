package feed;

import android.content.Context;

import ads.FeedAdListener;
import ads.PlatformAdView;
import ads.ReflectionBridge;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Handles the uni-ad feed load of one PlatformAdView: the first ad becomes the view's ad and is
 * rendered with a FeedAdListener for its events; no ad or a load error is sent as an error event.
 */
public final class FeedLoadListener implements Function2 {
    public final PlatformAdView view;

    public FeedLoadListener(PlatformAdView view, Context context) {
        this.view = view;
    }

    @Override
    public Object invoke(Object name, Object args) {
        List list = (List) args;
        if ("onFeedAdLoad".equals(name)) {
            Object ads = CollectionsKt.firstOrNull(list);
            Object ad = ads instanceof List ? CollectionsKt.firstOrNull((List) ads) : null;
            if (ad == null) {
                view.sendEvent("error", MapsKt.mapOf(new Pair("message", "uni-ad returned no feed ad")));
                return null;
            }
            view.adHandle = ad;
            ReflectionBridge.invokeMethod(ad, "render", ReflectionBridge.createProxy(
                    "io.dcloud.ads.core.v2.feed.DCFeedAdInteractionListener", new FeedAdListener(view.bridge, ad, view)));
        } else if ("onError".equals(name)) {
            view.sendEvent("error", MapsKt.mapOf(new Pair("message", CollectionsKt.getOrNull(list, 0) + ": " + CollectionsKt.getOrNull(list, 1))));
        }
        return null;
    }
}
