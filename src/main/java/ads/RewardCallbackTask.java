/*
 * When run, passes callback.c a two-entry map, rewarded and reward_type, built from the
 * constructor values, with the boolean and the int boxed.
 */
package ads;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class RewardCallbackTask implements Runnable {
    public final I4.i callback;
    public final boolean rewarded;
    public final int rewardType;

    public RewardCallbackTask(I4.i callback, boolean rewarded, int rewardType) {
        this.callback = callback;
        this.rewarded = rewarded;
        this.rewardType = rewardType;
    }

    @Override
    public final void run() {
        callback.c(MapsKt.mapOf(
            new Pair("rewarded", rewarded),
            new Pair("reward_type", rewardType)));
    }
}
