/*
 * Turns named ad callbacks into events on a PlatformAdView. invoke receives a callback name and
 * its argument list, matches the name, and sends a click, impression, closed or error event. For a
 * render success it instead fetches the ad's view and posts it to the UI thread. Unknown names do
 * nothing, and every path returns null.
 */
package ads;

import android.view.View;

import cn.coleai.sonar.MainActivity;

import dispatch.DispatchTask;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

public final class FeedAdListener implements Function2 {
    public final ReflectionBridge bridge;
    public final Object feedAd;
    public final PlatformAdView platformAdView;

    public FeedAdListener(ReflectionBridge bridge, Object feedAd, PlatformAdView platformAdView) {
        this.bridge = bridge;
        this.feedAd = feedAd;
        this.platformAdView = platformAdView;
    }

    @Override
    public final Object invoke(Object nameArg, Object argsArg) {
        // nameArg must be a non-null String because its hashCode selects the case. Each case still
        // checks equals, so a different name with the same hash is ignored.
        String name = (String) nameArg;
        List argList = (List) argsArg;
        int hashCode = name.hashCode();
        Map emptyMap = MapsKt.emptyMap();
        PlatformAdView eventSink = this.platformAdView;
        switch (hashCode) {
            case -1958176276:
                if (!name.equals("onShowError")) {
                    return null;
                }
                // onShowError and onRenderFail both break out to the one error event after the
                // switch, so listeners cannot tell the two apart.
                break;
            case -1901681170:
                if (name.equals("onRenderSuccess")) {
                    // getFeedAdView is called with the activity from bridge.target. A result that
                    // is not a View becomes null before it is posted.
                    Object[] viewArgs = new Object[1];
                    ReflectionBridge owner = this.bridge;
                    viewArgs[0] = (MainActivity) owner.target;
                    Object view = ReflectionBridge.invokeMethod(feedAd, "getFeedAdView", viewArgs);
                    View adView = view instanceof View ? (View) view : null;
                    DispatchTask dispatchTask = new DispatchTask(eventSink, adView, 13);
                    ((MainActivity) owner.target).runOnUiThread(dispatchTask);
                    return null;
                }
                return null;
            case -1351902487:
                if (!name.equals("onClick")) {
                    return null;
                }
                eventSink.sendEvent("click", emptyMap);
                return null;
            case -1012968068:
                if (!name.equals("onShow")) {
                    return null;
                }
                eventSink.sendEvent("impression", emptyMap);
                return null;
            case 239284499:
                if (!name.equals("onRenderFail")) {
                    return null;
                }
                break;
            case 1040889899: {
                if (!name.equals("onClosed")) {
                    return null;
                }
                // An empty list gives a null first argument and so an empty reason. Otherwise the
                // first argument's toString is used: an argument 2 gives reason "2".
                Object firstArg = CollectionsKt.firstOrNull(argList);
                String reason;
                if (firstArg == null || (reason = firstArg.toString()) == null) {
                    reason = "";
                }
                eventSink.sendEvent("closed", MapsKt.mapOf(new Pair("reason", reason)));
                return null;
            }
            default:
                return null;
        }
        eventSink.sendEvent("error", MapsKt.mapOf(new Pair("message", "uni-ad feed render failed")));
        return null;
    }
}
