/*
 * Sends `showRewardVideo` over the `uniad` channel of a live MainActivity and checks the reply
 * list: a closed rewarded video answers success with `rewarded` true, and a missing slot id
 * answers `load_failed`. It also feeds a show error straight into RewardAdListener to check the
 * `show_failed` reply.
 */
package ads;

import static org.junit.Assert.*;

import cn.coleai.sonar.MainActivity;

import kotlin.jvm.internal.Ref;

import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Reply;

@RunWith(RobolectricTestRunner.class)
public class AdCallbackTaskAdsTest {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    final Reply reply = new Reply();

    List<Object> show(Map<String, Object> args) {
        // The call goes through the engine's Dart executor on the `uniad` channel; the Reply
        // collects whatever result comes back.
        new N5.p(activity.engine.dart, "uniad").a("showRewardVideo", args, reply);
        return reply.got;
    }

    @Test
    public void rewardedVideoAnswersTheRewardOnClose() {
        assertEquals(Arrays.asList("success", Map.of("rewarded", true)), show(Map.of("slot_id", "s1", "user_id", "u1", "extra", "e")));
    }

    @Test
    public void loadAndShowErrors() {
        // Without `slot_id` the load fails with code -5001, and the reply carries `load_failed`
        // and no details.
        assertEquals(Arrays.asList("error", "load_failed", "-5001: adpid is empty", null), show(Map.of("user_id", "u1")));
        Reply shown = new Reply();
        // Built directly with fresh flags and a bridge that has no channel, so only this
        // listener's reply path is tested.
        RewardAdListener listener = new RewardAdListener(new Ref.BooleanRef(), new ReflectionBridge(activity, (N5.p) null), new AtomicBoolean(), shown, 1);
        // Error code -3 is formatted into the message as `-3: uni-ad show failed`.
        listener.invoke("onShowError", Arrays.asList(-3));
        assertEquals(Arrays.asList("error", "show_failed", "-3: uni-ad show failed", null), shown.got);
    }
}
