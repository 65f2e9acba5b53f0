/*
 * Drives the "sigmob" initialize and showRewardVideo calls and checks each reply list. It then
 * feeds raw callback events to an AdCallbackListener to show that an error is answered only once.
 * The call helper drains the main looper after each call, so any reply posted there is in place
 * before got is read.
 */
package ads;

import static org.junit.Assert.*;

import android.os.Looper;

import cn.coleai.sonar.MainActivity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

import kotlin.jvm.internal.Ref;

import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testing.Reply;

@RunWith(RobolectricTestRunner.class)
public class SigmobLoadTaskAdsTest {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    List<Object> call(String method, Map<String, Object> args) {
        Reply reply = new Reply();
        new N5.p(activity.engine.dart, "sigmob").a(method, args, reply);
        // Without this idle, replies posted to the main looper would not yet be in got.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return reply.got;
    }

    @Test
    public void initializeStartsTheSdk() {
        assertEquals(Arrays.asList("success", Map.of("initialized", true)), call("initialize", Map.of("app_id", "a1", "app_key", "k1")));
        assertEquals("k1", WindAds.sharedAds().options.appKey);
        // Initializing with only an app id and key leaves personalized advertising switched off.
        assertFalse(WindAds.sharedAds().personalizedAdvertisingOn);
    }

    @Test
    public void initializeWithoutAppIdFails() {
        assertEquals(Arrays.asList("error", "initialize_failed", "appId is empty", null), call("initialize", Map.of("app_key", "k1")));
    }

    @Test
    public void rewardedVideoAnswersTheRewardOnClose() {
        assertEquals(Arrays.asList("success", Map.of("rewarded", true)),
                call("showRewardVideo", Map.of("placement_id", "p1", "user_id", "u1", "options", "{\"scene\":\"home\"}")));
    }

    @Test
    public void rewardedVideoErrorsAnswerOnce() {
        // A missing placement_id fails the load with code 600100, shown as "code: message".
        assertEquals(Arrays.asList("error", "load_failed", "600100: placementId is empty", null), call("showRewardVideo", Map.of("user_id", "u1")));
        // Options that are not valid JSON also end in load_failed.
        assertEquals("load_failed", call("showRewardVideo", Map.of("placement_id", "p1", "options", "not json")).get(1));

        AdBridge bridge = new AdBridge(activity, null);
        WindRewardVideoAd ad = new WindRewardVideoAd(new WindRewardAdRequest("p1", "u1", null));
        Reply reply = new Reply();
        // Built by hand so that events can be replayed without a real load.
        AdCallbackListener listener = new AdCallbackListener(bridge, ad, new Ref.BooleanRef(), new AtomicBoolean(), reply, 1);
        listener.invoke("onRewardAdPlayError", Arrays.asList(new WindAdError(7, "decoder"), "p1"));
        assertEquals(Arrays.asList("error", "show_failed", "7: decoder", null), reply.got);
        // A close that follows a play error does not answer again, so got still shows show_failed
        // rather than a rewarded success.
        listener.invoke("onRewardAdClosed", Arrays.asList("p1"));
        assertEquals("show_failed", reply.got.get(1));
    }
}
