/*
 * Routes ad SDK listener callbacks to one of three handlers chosen by kind; each callback arrives
 * as a method name plus an argument list. Kind 0 is built by RewardVideoLoader as the GroMore
 * reward-video load listener: it keeps the loaded ad in a one-slot array, shows it once caching
 * finishes and hands playback events to a RewardCallback proxy. Kind 1 drives a Sigmob reward ad
 * from load to close. Any other kind handles Sigmob initialization and then starts the SDK. Every
 * handler shares the loaded latch with later callbacks, so only one terminal result reaches the
 * listener.
 */
package ads;

import android.app.Activity;

import cn.coleai.sonar.MainActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/*
 * Ad SDK listener callbacks by kind: 0 handles the GroMore reward video load, 1 the Sigmob reward ad,
 * any other kind the Sigmob initialization.
 */
public final class AdCallbackListener implements Function2 {
    /**
     * Selects the branch in invoke. The other fields hold different types for each kind, so an
     * instance must come from the constructor that matches its kind.
     */
    public final int kind;
    public final Object owner;
    /**
     * Kind 0 holds a one-element array with the loaded ad, kind 1 holds a Ref.BooleanRef reward
     * flag, and other kinds hold a String that is passed on to RewardAdListener.
     */
    public final Serializable args;
    /**
     * Kind 0 holds the AtomicBoolean show latch; kind 1 and the other kinds hold the SDK ad object
     * whose methods are called.
     */
    public final Object adObject;
    /**
     * Latch shared by every callback for one ad request. Whichever callback first flips it from
     * false to true is the only one that reports a terminal result.
     */
    public final AtomicBoolean loaded;
    public final I4.i listener;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                List<?> list = (List) obj2;
                Intrinsics.checkNotNullParameter(str, "name");
                Intrinsics.checkNotNullParameter(list, "args");
                Object[] objArr = (Object[]) args;
                // The name is matched by its hash first and then by equals, so any callback name
                // not listed here falls through and returns null.
                int hashCode = str.hashCode();
                AtomicBoolean loaded = this.loaded;
                I4.i listener = this.listener;
                ReflectiveInvoker adBridge = (ReflectiveInvoker) this.owner;
                Activity activity = (MainActivity) adBridge.context;
                if (hashCode == -1887577425) {
                    if (str.equals("onRewardVideoCached")) {
                        // The cached ad comes from the callback argument when one is present,
                        // otherwise from the ad stored earlier by onRewardVideoAdLoad.
                        Object obj3 = CollectionsKt.firstOrNull(list);
                        if (obj3 == null) {
                            obj3 = objArr[0];
                        }
                        // The show latch stops a second onRewardVideoCached call from registering
                        // another listener or showing the same ad again.
                        if (obj3 != null && ((AtomicBoolean) adObject).compareAndSet(false, true)) {
                            // The playback listener gets fresh reward and amount refs but the same
                            // loaded latch, so a load error that arrives after playback has
                            // finished is ignored.
                            Object newProxy = ReflectiveInvoker.createProxy(
                                    "com.bytedance.sdk.openadsdk.TTRewardVideoAd$RewardAdInteractionListener",
                                    new RewardCallback(new Ref.BooleanRef(), new Ref.IntRef(), adBridge, loaded, listener, obj3));
                            ReflectiveInvoker.invokeInstance(obj3, "setRewardAdInteractionListener", newProxy);
                            ReflectiveInvoker.invokeInstance(obj3, "showRewardVideoAd", activity);
                        }
                        return null;
                    }
                    return null;
                } else if (hashCode != -1349867671) {
                    if (hashCode == -1942743754 && str.equals("onRewardVideoAdLoad")) {
                        // Stores the ad, possibly null, for onRewardVideoCached and for cleanup in
                        // onError.
                        objArr[0] = CollectionsKt.firstOrNull(list);
                        return null;
                    }
                    return null;
                } else if (!str.equals("onError")) {
                    return null;
                } else {
                    Object obj4 = CollectionsKt.getOrNull(list, 0);
                    if (obj4 == null) {
                        obj4 = "unknown";
                    }
                    Object obj5 = CollectionsKt.getOrNull(list, 1);
                    String message = null;
                    if (obj5 != null) {
                        message = obj5.toString();
                    }
                    if (message == null) {
                        message = "GroMore ad load failed";
                    }
                    // Example: arguments [40001, "no fill"] give "40001: no fill", and an empty
                    // list gives "unknown: GroMore ad load failed".
                    String resultMessage = obj4 + ": " + message;
                    Object manager = objArr[0];
                    // A failure that arrives after another terminal result was reported is dropped
                    // without destroying or notifying.
                    if (!loaded.compareAndSet(false, true)) {
                        return null;
                    }
                    ReflectiveInvoker.destroyMediationManager(manager);
                    // The listener is called on the UI thread through the activity.
                    activity.runOnUiThread(new ErrorNotifier(listener, "load_failed", resultMessage, 0));
                    return null;
                }
            }
            case 1: {
                String str4 = (String) obj;
                List<?> list2 = (List) obj2;
                Intrinsics.checkNotNullParameter(str4, "name");
                Intrinsics.checkNotNullParameter(list2, "args");
                AdBridge adBridge = (AdBridge) this.owner;
                Object ad = this.adObject;
                Ref.BooleanRef rewarded = (Ref.BooleanRef) this.args;
                switch (str4.hashCode()) {
                    case 130627788:
                        if (str4.equals("onRewardAdLoadSuccess")) {
                            // A successful load immediately shows the ad with an empty option map.
                            AdBridge.invokeMethod(ad, "show", new HashMap());
                            break;
                        }
                        break;
                    case 232941841:
                        if (str4.equals("onRewardAdLoadError")) {
                            Object obj6 = CollectionsKt.firstOrNull(list2);
                            String message = null;
                            if (obj6 != null) {
                                message = obj6.toString();
                            }
                            if (message == null) {
                                message = "Sigmob load failed";
                            }
                            adBridge.destroyAd(this.loaded, this.listener, ad, "load_failed", message);
                            break;
                        }
                        break;
                    case 293908349:
                        if (str4.equals("onRewardAdClosed")) {
                            // The reward flag is read before the latch, so the close report
                            // carries whatever onRewardAdRewarded last recorded.
                            boolean wasRewarded = rewarded.element;
                            if (!this.loaded.compareAndSet(false, true)) {
                                break;
                            }
                            // Clears the bridge's current ad reference before destroying the ad,
                            // then reports the close on the UI thread with the reward flag.
                            adBridge.adObject = null;
                            AdBridge.invokeMethodSafely(ad, "destroy");
                            adBridge.activity.runOnUiThread(new RewardCallbackTask2(this.listener, wasRewarded, 0));
                            break;
                        }
                        break;
                    case 1260807043:
                        if (str4.equals("onRewardAdPlayError")) {
                            Object obj7 = CollectionsKt.firstOrNull(list2);
                            String message = null;
                            if (obj7 != null) {
                                message = obj7.toString();
                            }
                            if (message == null) {
                                message = "Sigmob show failed";
                            }
                            adBridge.destroyAd(this.loaded, this.listener, ad, "show_failed", message);
                            break;
                        }
                        break;
                    case 1940642271:
                        if (str4.equals("onRewardAdRewarded")) {
                            // The flag becomes true only when the first argument's isReward()
                            // returns Boolean.TRUE. A null argument or any other result stores
                            // false, which overwrites an earlier true.
                            Object obj8 = CollectionsKt.firstOrNull(list2);
                            boolean z = false;
                            if (obj8 != null) {
                                Object isReward = AdBridge.invokeMethod(obj8, "isReward");
                                if (Intrinsics.areEqual(isReward instanceof Boolean ? (Boolean) isReward : null, Boolean.TRUE)) z = true;
                            }
                            rewarded.element = z;
                            break;
                        }
                        break;
                }
                return null;
            }
            default: {
                String str2 = (String) obj;
                List<?> list3 = (List) obj2;
                Intrinsics.checkNotNullParameter(str2, "name");
                Intrinsics.checkNotNullParameter(list3, "args");
                AdBridge adBridge = (AdBridge) this.owner;
                if (str2.equals("onInitializationSuccess")) {
                    // On initialization success, builds a start-listener proxy, keeps it in the
                    // bridge's events collection and passes it to the SDK object's start method.
                    RewardAdListener startListener = new RewardAdListener(this.loaded, adBridge, (String) args, this.listener);
                    Object obj10 = adBridge.createListenerProxy("com.sigmob.windad.OnStartListener", startListener);
                    adBridge.events.add(obj10);
                    AdBridge.invokeMethod(adObject, "start", obj10);
                } else if (str2.equals("onInitializationFail")) {
                    Object obj11 = CollectionsKt.firstOrNull(list3);
                    String message = null;
                    if (obj11 != null) {
                        message = obj11.toString();
                    }
                    if (message == null) {
                        message = "Sigmob initialization failed";
                    }
                    // On initialization failure, hands the message to startLoad together with the
                    // shared latch and the listener.
                    adBridge.startLoad(loaded, listener, message);
                }
                return null;
            }
        }
    }

    /**
     * Used for kind 1 and the Sigmob initialization kinds; args and adObject are stored untyped
     * and cast in invoke.
     */
    public AdCallbackListener(AdBridge owner, Object adObject, Serializable args, AtomicBoolean loaded, I4.i listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.adObject = adObject;
        this.args = args;
        this.loaded = loaded;
        this.listener = listener;
    }

    /**
     * Kind 0 constructor: resultArray becomes args and the shown latch becomes adObject, which
     * matches the casts in the kind-0 branch.
     */
    public AdCallbackListener(ReflectiveInvoker host, AtomicBoolean loaded, I4.i listener, Object[] resultArray, AtomicBoolean shown) {
        kind = 0;
        owner = host;
        this.loaded = loaded;
        this.listener = listener;
        args = resultArray;
        adObject = shown;
    }
}
