/*
 * Runs a Sigmob setup step in which every SDK class is reached by reflection on its name. Loading
 * copies a JSON options object into a map, builds a reward request and ad, attaches a proxied
 * listener and starts the load. Initialization configures the shared SDK instance and calls init
 * with a proxied listener. Each run makes a fresh AtomicBoolean that is shared with the listener
 * and with the failure path, and error messages prefer the cause's message.
 */
package ads;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import channel.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Mode 0 loads a Sigmob rewarded video ad; any other mode initializes the Sigmob SDK.
 */
public final class SigmobLoadTask implements Runnable {
   public final AdBridge bridge;
   /**
    * config, key and extra hold the options JSON, placement id and user id when loading, and the
    * app id, app key and an extra string when initializing.
    */
   public final String config;
   public final String key;
   public final ResultCallback callback;
   public final String extra;
   public final int mode;

   /**
    * The two constructors differ only in parameter order, and that order picks the mode: extra
    * before callback gives mode 0, callback before extra gives mode 1.
    */
   public SigmobLoadTask(final AdBridge bridge, final String config, final String key, final String extra, final ResultCallback callback) {
      this.mode = 0;
      this.bridge = bridge;
      this.config = config;
      this.key = key;
      this.extra = extra;
      this.callback = callback;
   }

   public SigmobLoadTask(final AdBridge bridge, final String config, final String key, final ResultCallback callback, final String extra) {
      this.mode = 1;
      this.bridge = bridge;
      this.config = config;
      this.key = key;
      this.callback = callback;
      this.extra = extra;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            final AdBridge bridge = this.bridge;
            final String optionsJson = this.config;
            final String placementId = this.key;
            final String userId = this.extra;
            final ResultCallback callback = this.callback;
            final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            // The done flag and reward flag are created per run, so state from an earlier load
            // never carries over.
            final Ref.BooleanRef rewarded = new Ref.BooleanRef();
            try {
               final JSONObject jsonObject = new JSONObject(optionsJson);
               final HashMap m = new HashMap<>();
               // Each top-level JSON key is copied with its raw value, so nested objects stay
               // JSONObject and arrays stay JSONArray; a malformed string throws and lands in the
               // catch.
               final Iterator<String> keys = jsonObject.keys();
               Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
               while (keys.hasNext()) {
                  final String s = keys.next();
                  m.put(s, jsonObject.get(s));
               }
               final Object request = AdBridge.createInstance("com.sigmob.windad.rewardVideo.WindRewardAdRequest", new Object[] { placementId, userId, m });
               final Object rewardAd = AdBridge.createInstance("com.sigmob.windad.rewardVideo.WindRewardVideoAd", new Object[] { request });
               // The ad is stored on the bridge before the listener and loadAd calls, so the catch
               // can find and destroy it if either of them throws.
               bridge.adObject = rewardAd;
               AdBridge.invokeMethod(rewardAd, "setWindRewardVideoAdListener", new Object[] { bridge.createListenerProxy("com.sigmob.windad.rewardVideo.WindRewardVideoAdListener", new AdCallbackListener(bridge, rewardAd, rewarded, atomicBoolean, (I4.i) callback, 1)) });
               AdBridge.invokeMethod(rewardAd, "loadAd", new Object[0]);
            }
            catch (Throwable t) {
               // The bridge's ad reference is cleared and the ad destroyed whether or not an error
               // is reported; callback.error is sent only if this path wins the flag.
               final Object adObject = bridge.adObject;
               bridge.adObject = null;
               if (atomicBoolean.compareAndSet(false, true)) {
                  // Message priority is the cause's message, then the outer message, then the
                  // fixed text: a throwable "outer" with cause "inner" reports "inner", and one
                  // with no cause and no message reports "Sigmob load failed".
                  final Throwable cause = t.getCause();
                  final String s2 = (cause != null) ? cause.getMessage() : null;
                  final String s3 = (s2 != null) ? s2 : t.getMessage();
                  String s4;
                  if ((s4 = s3) == null) {
                     s4 = "Sigmob load failed";
                  }
                  callback.error("load_failed", s4, null);
               }
               if (adObject != null) {
                  AdBridge.invokeMethodSafely(adObject, "destroy", new Object[0]);
               }
            }
            return;
         }
         default: {
            final AdBridge bridge = this.bridge;
            final String appId = this.config;
            final String appKey = this.key;
            final ResultCallback callback = this.callback;
            final String extra = this.extra;
            final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            try {
               final Object sharedAds = AdBridge.invokeSharedAds();
               if (sharedAds == null) {
                  throw new IllegalStateException("WindAds.sharedAds returned null");
               }
               // Personalized advertising is turned off before init, and the result of that call
               // is ignored.
               AdBridge.invokeMethodSafely(sharedAds, "setPersonalizedAdvertisingOn", new Object[] { Boolean.FALSE });
               final Object options = AdBridge.createInstance("com.sigmob.windad.WindAdOptions", new Object[] { appId, appKey });
               final Object listener = bridge.createListenerProxy("com.sigmob.windad.OnInitializationListener", new AdCallbackListener(bridge, sharedAds, extra, atomicBoolean, (I4.i) callback, 2));
               // The proxy is kept in bridge.events as a strong reference; RewardAdListener's
               // start-success branch later clears that list.
               bridge.events.add(listener);
               // init receives the application context rather than the activity itself.
               AdBridge.invokeMethod(sharedAds, "init", new Object[] { bridge.activity.getApplicationContext(), options, listener });
            }
            catch (Throwable t) {
               final Throwable cause = t.getCause();
               final String s2 = (cause != null) ? cause.getMessage() : null;
               final String s3 = (s2 != null) ? s2 : t.getMessage();
               String s4;
               if ((s4 = s3) == null) {
                  s4 = "Sigmob SDK is unavailable";
               }
               // Setup failures are not reported here; they go to startLoad with the same flag,
               // using the cause-first message.
               bridge.startLoad(atomicBoolean, (I4.i) callback, s4);
            }
            return;
         }
      }
   }
}
