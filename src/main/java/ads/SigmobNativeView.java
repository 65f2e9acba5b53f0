/*
 * Provides a Flutter platform view that loads one Sigmob native ad inside a white FrameLayout and
 * reports progress through sendEvent. The constructor validates the creation parameters, builds
 * the request and the ad by reflection and attaches a mode 0 NativeAdListener. Any failure becomes
 * an error event instead of an exception. Each event is posted to the activity's UI thread through
 * CallbackTask, and dispose destroys whichever ad objects are set.
 */
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import ad.ui.CallbackTask;
import kotlin.collections.MapsKt;
import io.flutter.plugin.platform.PlatformView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Pair;

public final class SigmobNativeView implements PlatformView {
   public final AdBridge bridge;
   public final Context context;
   public final String sessionId;
   public final FrameLayout container;
   public final int viewId;
   /**
    * Either ad field may stay null, for example after an early return; dispose checks each before
    * destroying it.
    */
   public Object nativeAd;
   public Object unifiedAd;

   public SigmobNativeView(final AdBridge bridge, final Context context, final int viewId, final Map map) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.bridge = bridge;
      this.context = context;
      this.viewId = viewId;
      this.container = new FrameLayout(context);
      Object sessionValue;
      String sessionText;
      String trimmedSession;
      // Both parameters are converted with toString and trimmed, so a numeric value 42 becomes
      // "42" and "  abc " becomes "abc"; a missing key leaves the value empty.
      if (map != null && (sessionValue = map.get("session_id")) != null && (sessionText = sessionValue.toString()) != null) {
         trimmedSession = StringsKt.trim(sessionText).toString();
      }
      else {
         trimmedSession = null;
      }
      String adUnitId = "";
      this.sessionId = trimmedSession == null ? "" : trimmedSession;
      // The background is set before any early return, so a view that only reports an error still
      // shows white.
      this.container.setBackgroundColor(Color.WHITE);
      // Without bridge.loading the view only reports not_initialized and never builds an ad;
      // RewardAdListener sets that flag on start success.
      if (!bridge.loading) {
         sendEvent("error", MapsKt.mapOf(new Pair[] { new Pair("code", "not_initialized"), new Pair("message", "Sigmob is not initialized") }));
         return;
      }
      Object unitValue;
      String unitText;
      String trimmedUnit;
      if (map != null && (unitValue = map.get("ad_unit_id")) != null && (unitText = unitValue.toString()) != null) {
         trimmedUnit = StringsKt.trim(unitText).toString();
      }
      else {
         trimmedUnit = null;
      }
      if (trimmedUnit != null) {
         adUnitId = trimmedUnit;
      }
      // Whitespace-only values trim to empty and are rejected here too.
      if (this.sessionId.length() == 0 || adUnitId.length() == 0) {
         sendEvent("error", MapsKt.mapOf(new Pair[] { new Pair("code", "invalid_arguments"), new Pair("message", "session_id and ad_unit_id are required") }));
         return;
      }
      try {
         final Object ad = AdBridge.createInstance("com.sigmob.windad.natives.WindNativeUnifiedAd", new Object[] { AdBridge.createInstance("com.sigmob.windad.natives.WindNativeAdRequest", new Object[] { adUnitId, null, 1, new HashMap<>() }) });
         // The unified ad is stored before the listener and load calls, so dispose can destroy it
         // even if those calls throw.
         this.unifiedAd = ad;
         AdBridge.invokeMethod(ad, "setNativeAdLoadListener", new Object[] { bridge.createListenerProxy("com.sigmob.windad.natives.WindNativeUnifiedAd$WindNativeAdLoadListener", new NativeAdListener(this, bridge, 0)) });
         AdBridge.invokeMethod(ad, "loadAd", new Object[0]);
         return;
      }
      catch (Throwable t) {
         final Pair codePair = new Pair("code", "native_load_exception");
         final Throwable cause = t.getCause();
         String message;
         // Message priority is the cause's message, then the throwable's own message, then the
         // fixed text.
         if (cause == null || (message = cause.getMessage()) == null) {
            message = t.getMessage();
            if (message == null) {
               message = "Sigmob native load failed";
            }
         }
         sendEvent("error", MapsKt.mapOf(new Pair[] { codePair, new Pair("message", message) }));
         return;
      }
   }

   // Releases the native ad objects and clears the container
   @Override
   public final void dispose() {
      final Object nativeAd = this.nativeAd;
      if (nativeAd != null) {
         AdBridge.invokeMethodSafely(nativeAd, "destroy", new Object[0]);
      }
      final Object unifiedAd = this.unifiedAd;
      if (unifiedAd != null) {
         AdBridge.invokeMethodSafely(unifiedAd, "destroy", new Object[0]);
      }
      this.nativeAd = null;
      this.unifiedAd = null;
      this.container.removeAllViews();
   }

   @Override
   public final View getView() {
      return this.container;
   }

   /**
    * Multiplies by the display density and truncates: at density 2.75, 10 dp gives 27 px.
    */
   public final int dpToPx(final int n) {
      return (int)(n * this.context.getResources().getDisplayMetrics().density);
   }

   /**
    * Posting through runOnUiThread lets callers send events from any thread, the constructor
    * included.
    */
   public final void sendEvent(final String event, final Map details) {
      final AdBridge bridge = this.bridge;
      bridge.activity.runOnUiThread(new CallbackTask(bridge, this, event, details, 2));
   }
}
