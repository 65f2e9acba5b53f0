/*
 * Drives the "uniad" channel's initialize call through the activity's engine and checks both the
 * answer and what stays in S4.c_2's static fields. Init happens once per process. Repeating the
 * same app_id and ad_id answers success again. A different ad_id is refused with app_id_changed. A
 * failed init does not use up that one chance.
 */
package ad.ui;

import static org.junit.Assert.*;

import android.os.Looper;

import cn.coleai.sonar.MainActivity;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testing.Reply;

@RunWith(RobolectricTestRunner.class)
public class CallbackTaskAdsTest {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Sends initialize from the engine's Dart side, then idles the main looper so that anything
     * posted to the main thread runs before reply.got is read.
     */
    List<Object> initialize(String appId, String adId) {
        Reply reply = new Reply();
        new N5.p(activity.engine.dart, "uniad").a("initialize", Map.of("app_id", appId, "ad_id", adId), reply);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return reply.got;
    }

    @Test
    public void initializesOncePerProcessWithAPrivacyConfigThatRefuses() {
        // Reply records a success as the word "success" followed by the value.
        List<Object> initialized = Arrays.asList("success", Map.of("initialized", true));
        assertEquals(initialized, initialize("u1", "d1"));
        assertEquals("d1", S4.c_2.config.adId);
        assertFalse(S4.c_2.personalAd);
        assertFalse(S4.c_2.privacyConfig.isCanUseLocation());
        assertEquals("SonarUniAdPrivacyConfig", S4.c_2.privacyConfig.toString());
        assertEquals(initialized, initialize("u1", "d1"));
        // Only ad_id differs from the first call ("d2" against "d1"), and that alone is refused.
        assertEquals(Arrays.asList("error", "app_id_changed", "uni-ad can only initialize once per process", null), initialize("u1", "d2"));
    }

    @Test
    public void failedInitAnswersSdkMissingAndAllowsARetry() {
        // An empty app_id fails with sdk_missing and the message "appId is empty". The next call
        // with valid ids still succeeds, so a failed init can be retried.
        assertEquals(Arrays.asList("error", "sdk_missing", "appId is empty", null), initialize("", "d1"));
        assertEquals(Arrays.asList("success", Map.of("initialized", true)), initialize("u1", "d1"));
    }
}
