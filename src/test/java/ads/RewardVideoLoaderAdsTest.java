/*
 * Exercises the rewarded-video path reached through the "gromore" name. A load error answers
 * load_failed, and an ad that is loaded and cached is shown with its reward recorded. Reply.got
 * holds the status first, followed by the payload or by the error code, message and a null detail.
 */
package ads;

import static org.junit.Assert.*;

import cn.coleai.sonar.MainActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Reply;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoLoaderAdsTest {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    final Reply reply = new Reply();

    @Test
    public void loadErrorAnswersLoadFailed() {
        // With no code id configured, the load fails with code 40006, and the third element joins
        // the code and message as "code: message".
        new N5.p(activity.engine.dart, "gromore").a("showRewardVideo", Map.of("user_id", "u1", "reward_amount", 5), reply);
        assertEquals(Arrays.asList("error", "load_failed", "40006: code id is empty", null), reply.got);
    }

    @Test
    public void cachedAdIsShownAndItsRewardRecorded() {
        ReflectiveInvoker host = new ReflectiveInvoker(activity);
        TTRewardVideoAd ad = new TTRewardVideoAd(new AdSlot.Builder().setCodeId("c1").setRewardAmount(5).build());
        AdCallbackListener listener = new AdCallbackListener(host, new AtomicBoolean(), reply, new Object[1], new AtomicBoolean());
        listener.invoke("onRewardVideoAdLoad", Arrays.asList(ad));
        listener.invoke("onRewardVideoCached", Arrays.asList());
        // The ad's listener is a dynamic proxy. The dispatcher of its handler is the
        // RewardCallback that tracks the reward flag and the amount.
        RewardCallback callback = (RewardCallback) ((AdProxyHandler) Proxy.getInvocationHandler(ad.listener)).dispatcher;
        assertTrue(ad.shown && callback.rewarded.element);
        // Reports the recorded flag and amount into the reply. reward_type comes back as 0.
        new RewardCallbackTask(reply, callback.rewarded.element, callback.rewardAmount.element).run();
        assertEquals(Arrays.asList("success", Map.of("rewarded", true, "reward_type", 0)), reply.got);

        // Showing the same ad again answers play_failed, which replaces the earlier reply, and
        // leaves its mediation manager destroyed.
        ad.showRewardVideoAd(activity);
        assertEquals(Arrays.asList("error", "play_failed", "GroMore rewarded video playback failed", null), reply.got);
        assertTrue(ad.mediationManager.destroyed);
    }
}
