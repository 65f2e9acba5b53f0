/*
 * Builds a Flutter platform view backed by a FrameLayout and, during construction, requests one
 * feed ad from the uni-ad SDK through reflection. Creation parameters supply the session id and ad
 * unit id. A bridge whose initialization flag is unset, a blank id, or any exception during setup
 * produces an error event instead of a load. Events are posted to the UI thread through the
 * bridge, and dispose destroys any ad handle and empties the container.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.ui.CallbackTask;
import cn.coleai.sonar.MainActivity;
import feed.FeedLoadListener;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * Platform view that loads one uni-ad feed ad into a frame container and reports its events
 * through the bridge.
 */
public final class PlatformAdView implements io.flutter.plugin.platform.PlatformView {
    public final ReflectionBridge bridge;
    public final int viewId;
    public final String sessionId;
    public final FrameLayout container;
    /**
     * Ad object that dispose destroys; it stays null when construction returns early.
     */
    public Object adHandle;

    public PlatformAdView(ReflectionBridge bridge, Context context, int viewId, Map creationParams) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.bridge = bridge;
        this.viewId = viewId;
        this.container = new FrameLayout(context);
        Object rawSessionId = creationParams == null ? null : creationParams.get("session_id");
        String session = rawSessionId == null ? null : StringsKt.trim(rawSessionId.toString()).toString();
        // Ids are trimmed, so an id of only spaces counts as missing and fails the required check
        // below.
        this.sessionId = session != null ? session : "";
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        // The bridge's notified flag serves as the initialized check; without it no loader is
        // created.
        if (!bridge.notified) {
            sendEvent("error", MapsKt.mapOf(
                new Pair("message", "uni-ad is not initialized")
            ));
            return;
        }

        Object rawAdUnitId = creationParams == null ? null : creationParams.get("ad_unit_id");
        String adUnitId = rawAdUnitId == null ? null : StringsKt.trim(rawAdUnitId.toString()).toString();
        if (adUnitId == null) adUnitId = "";
        if (sessionId.length() == 0 || adUnitId.length() == 0) {
            sendEvent("error", MapsKt.mapOf(
                new Pair("message", "session_id and ad_unit_id are required")
            ));
            return;
        }

        try {
            Constructor<?> loaderCtor = U4.a_2.class.getDeclaredConstructor(Context.class);
            Object loader = loaderCtor.newInstance(context);

            Constructor<?> builderCtor = T4.a_2.class.getDeclaredConstructor();
            Object builder = builderCtor.newInstance();
            Intrinsics.checkNotNull(builder);
            ReflectionBridge.invokeMethod(builder, "adpid", adUnitId);
            // Exactly one ad is requested, sized to the full screen width in pixels.
            ReflectionBridge.invokeMethod(builder, "count", 1);
            ReflectionBridge.invokeMethod(
                builder,
                "width",
                context.getResources().getDisplayMetrics().widthPixels
            );

            Object adSlot = ReflectionBridge.invokeMethod(builder, "build");
            if (adSlot == null) throw new IllegalStateException("DCloudAdSlot.Builder.build returned null");

            // The load-listener proxy receives this view, so SDK callbacks can reach the view and
            // its container.
            Object[] loadParams = {
                adSlot,
                ReflectionBridge.createProxy(
                    "io.dcloud.ads.core.v2.feed.DCFeedAdLoadListener",
                    new FeedLoadListener(this, context)
                ),
            };
            Intrinsics.checkNotNull(loader);
            ReflectionBridge.invokeMethod(loader, "load", loadParams);
        } catch (Throwable t) {
            // Reflective calls wrap SDK errors in InvocationTargetException, so the cause's
            // message is preferred. Example: an SDK IllegalArgumentException("bad id") yields "bad
            // id".
            Throwable cause = t.getCause();
            String message = null;
            if (cause != null) {
                message = cause.getMessage();
            }
            if (message == null) {
                message = t.getMessage();
            }
            if (message == null) message = "uni-ad feed load failed";
            sendEvent("error", MapsKt.mapOf(
                new Pair("message", message)
            ));
        }
    }

    public final void sendEvent(String event, Map details) {
        // Events sent from the constructor are queued on the UI thread, so they run after
        // construction returns.
        ReflectionBridge bridge = this.bridge;
        ((MainActivity) bridge.target).runOnUiThread(
            new CallbackTask(
                bridge,
                this,
                event,
                details,
                4
            )
        );
    }

    @Override
    public final void dispose() {
        Object adHandle = this.adHandle;
        if (adHandle != null) {
            // A failing destroy is ignored, so the container is still cleared and the handle
            // reset.
            try {
                ReflectionBridge.invokeMethod(adHandle, "destroy");
            } catch (Throwable ignored) {
            }
        }
        container.removeAllViews();
        this.adHandle = null;
    }

    @Override
    public final View getView() {
        return container;
    }
}
