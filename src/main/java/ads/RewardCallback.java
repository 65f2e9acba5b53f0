/*
 * Handles playback callbacks of a shown GroMore reward video, which a proxy delivers as a method
 * name plus arguments. onRewardArrived stores the reward flag and amount in refs. onVideoError,
 * guarded by the done latch shared with the load listener, destroys the ad and reports play_failed
 * on the UI thread.
 */
package ads;

import android.app.Activity;

import cn.coleai.sonar.MainActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * TTRewardVideoAd interaction callback relay. {@code onRewardArrived} only records the reward;
 * the latch ensures exactly one terminal callback: the recorded reward on close, otherwise a
 * playback failure.
 */
public final class RewardCallback implements Function2 {
    /**
     * The shown ad, destroyed through ReflectiveInvoker once a terminal event wins the latch.
     */
    public final Object ad;
    public final Ref.IntRef rewardAmount;
    public final Ref.BooleanRef rewarded;
    public final AtomicBoolean done;
    public final I4.i callback;
    public final ReflectiveInvoker owner;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String name = (String) obj;
        List<?> args = (List) obj2;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(args, "args");
        // Names are matched by hash and then by equals; unknown names return null.
        int hashCode = name.hashCode();
        int amount = 0;
        if (hashCode == 157941942) {
            if (name.equals("")) {
                boolean arrived = this.rewarded.element;
                int amount2 = this.rewardAmount.element;
                Object ad = this.ad;
                Activity activity = (MainActivity) this.owner.context;
                if (this.done.compareAndSet(false, true)) {
                    ReflectiveInvoker.destroyMediationManager(ad);
                    activity.runOnUiThread(new RewardCallbackTask(this.callback, arrived, amount2));
                }
                return null;
            }
            return null;
        } else if (hashCode == 176516767) {
            if (name.equals("onRewardArrived")) {
                // The flag is true only when the first argument is exactly Boolean.TRUE. The
                // amount is the second argument's intValue when it is a Number and 0 otherwise, so
                // [true, 10L] gives true and 10, while [true, "10"] gives true and 0.
                rewarded.element = Intrinsics.areEqual(CollectionsKt.getOrNull(args, 0), Boolean.TRUE);
                Object amountArg = CollectionsKt.getOrNull(args, 1);
                Number number = null;
                if (amountArg instanceof Number) {
                    number = (Number) amountArg;
                }
                if (number != null) amount = number.intValue();
                rewardAmount.element = amount;
                return null;
            }
            return null;
        } else if (hashCode != 1698677132) {
            return null;
        } else {
            // The latch is only taken when the name matches, so an error arriving after another
            // terminal report leaves the ad and callback untouched.
            if (name.equals("onVideoError") && this.done.compareAndSet(false, true)) {
                ReflectiveInvoker.destroyMediationManager(ad);
                ((MainActivity) owner.context).runOnUiThread(
                        new ErrorNotifier(callback, "play_failed", "GroMore rewarded video playback failed", 0));
                return null;
            }
            return null;
        }
    }

    public RewardCallback(Ref.BooleanRef rewarded, Ref.IntRef rewardAmount, ReflectiveInvoker owner, AtomicBoolean done, I4.i callback, Object ad) {
        this.rewarded = rewarded;
        this.rewardAmount = rewardAmount;
        this.owner = owner;
        this.done = done;
        this.callback = callback;
        this.ad = ad;
    }
}
