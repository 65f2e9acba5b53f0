/*
 * Runnable that starts one GroMore reward-video request entirely through reflection. It builds an
 * AdSlot from the code id, user id, media extra and reward settings, then gets the ad manager from
 * TTAdSdk. It then creates a TTAdNative for the host activity and calls loadRewardVideoAd with a
 * proxied listener. Results arrive through AdCallbackListener kind 0; only failures during setup
 * of the request are reported here.
 */
package ads;

import cn.coleai.sonar.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * GroMore reward-video loading, invoked reflectively; any failure while setting up the load
 * is reported as a {@code load_failed} error.
 */
public final class RewardVideoLoader implements Runnable {
    public final ReflectiveInvoker host;
    public final String codeId;
    public final String userId;
    public final String mediaExtra;
    public final String rewardName;
    public final int rewardAmount;
    public final I4.i callback;

    public RewardVideoLoader(ReflectiveInvoker host, String codeId, String userId, String mediaExtra, String rewardName, int rewardAmount, I4.i callback) {
        this.host = host;
        this.codeId = codeId;
        this.userId = userId;
        this.mediaExtra = mediaExtra;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ReflectiveInvoker host = this.host;
        String codeId = this.codeId;
        String userId = this.userId;
        String mediaExtra = this.mediaExtra;
        String rewardName = this.rewardName;
        int rewardAmount = this.rewardAmount;
        I4.i callback = this.callback;
        try {
            Class<?> builderClass = Class.forName("com.bytedance.sdk.openadsdk.AdSlot$Builder");
            Constructor<?> builderCtor = builderClass.getDeclaredConstructor();
            Object builder = builderCtor.newInstance();
            Intrinsics.checkNotNull(builder);
            ReflectiveInvoker.invokeInstance(builder, "setCodeId", codeId);
            ReflectiveInvoker.invokeInstance(builder, "setUserID", userId);
            ReflectiveInvoker.invokeInstance(builder, "setMediaExtra", mediaExtra);
            ReflectiveInvoker.invokeInstance(builder, "setRewardName", rewardName);
            ReflectiveInvoker.invokeInstance(builder, "setRewardAmount", rewardAmount);
            // A null result from build is turned into an exception, so it is reported like any
            // other setup failure.
            Object adSlot = ReflectiveInvoker.invokeInstance(builder, "build");
            if (adSlot == null) {
                throw new IllegalStateException("AdSlot.Builder.build returned null");
            }

            Class<?> adSdkClass = Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
            Object adManager = ReflectiveInvoker.invokeStatic(adSdkClass, "getAdManager");
            if (adManager == null) {
                throw new IllegalStateException("TTAdManager is unavailable");
            }

            Object adNative = ReflectiveInvoker.invokeInstance(adManager, "createAdNative", (MainActivity) host.context);
            if (adNative == null) {
                throw new IllegalStateException("TTAdNative is unavailable");
            }
            // Created fresh on each run: the one-slot ad holder, the show latch and the
            // terminal-result latch are shared only by the callbacks of this request.
            Object[] resultArray = new Object[1];
            AtomicBoolean shown = new AtomicBoolean(false);
            AtomicBoolean loaded = new AtomicBoolean(false);

            // The listener proxy implements TTAdNative$RewardVideoAdListener and routes its calls
            // to AdCallbackListener by name.
            Object[] invokeParams2 = new Object[2];
            invokeParams2[0] = adSlot;
            invokeParams2[1] = ReflectiveInvoker.createProxy(
                    "com.bytedance.sdk.openadsdk.TTAdNative$RewardVideoAdListener",
                    new AdCallbackListener(host, loaded, callback, resultArray, shown)
            );

            ReflectiveInvoker.invokeInstance(adNative, "loadRewardVideoAd", invokeParams2);
        } catch (Throwable error) {
            // Prefers the cause's message, so a wrapped exception reports its inner message; falls
            // back to the error's own message, then to a fixed text.
            Throwable cause = error.getCause();
            String causeMessage = cause == null ? null : cause.getMessage();
            if (causeMessage == null) causeMessage = error.getMessage();
            if (causeMessage == null) causeMessage = "GroMore ad load failed";
            // Unlike the listener callbacks, this report is made on the thread running this task
            // instead of being posted to the UI thread.
            callback.b("load_failed", causeMessage, null);
        }
    }
}
