/*
 * Delivers a reward outcome to the ResultCallback as the success map {"rewarded": value}. Both
 * modes build the same map, so the mode value does not change behavior.
 */
package ads;

import java.util.Map;

import channel.ResultCallback;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class RewardCallbackTask2 implements Runnable {
   public final ResultCallback callback;
   public final boolean rewarded;
   public final int mode;

   public RewardCallbackTask2(final ResultCallback callback, final boolean rewarded, final int mode) {
      this.mode = mode;
      this.callback = callback;
      this.rewarded = rewarded;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            final Boolean value = this.rewarded;
            final Map of = MapsKt.mapOf(new Pair("rewarded", value));
            // success is called on whatever thread runs the task; RewardAdListener posts this task
            // on the activity's UI thread.
            this.callback.success(of);
            return;
         }
         default: {
            final Boolean value = this.rewarded;
            final Map of = MapsKt.mapOf(new Pair("rewarded", value));
            this.callback.success(of);
            return;
         }
      }
   }
}
