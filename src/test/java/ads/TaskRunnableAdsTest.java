/*
 * Checks initialization through the "gromore" name. The first success fixes the app id for the
 * process, a repeat with the same id succeeds again, and a different id answers app_id_changed. A
 * failed start leaves a later attempt free to succeed. Replies are read after the main looper is
 * idled.
 */
package ads;

import static org.junit.Assert.*;

import android.os.Looper;

import cn.coleai.sonar.MainActivity;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testing.Reply;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableAdsTest {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    List<Object> initialize(String appId) {
        Reply reply = new Reply();
        new N5.p(activity.engine.dart, "gromore").a("initialize", Map.of("app_id", appId), reply);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return reply.got;
    }

    @Test
    public void initializesOncePerProcess() {
        List<Object> initialized = Arrays.asList("success", Map.of("initialized", true));
        assertEquals(initialized, initialize("g1"));
        // Initialization sets the app name to Sonar and turns multi-process support off.
        assertEquals("Sonar", TTAdSdk.config.appName);
        assertFalse(TTAdSdk.config.supportMultiProcess);
        assertEquals(initialized, initialize("g1"));
        assertEquals(Arrays.asList("error", "app_id_changed", "GroMore can only be initialized once per process", null), initialize("g2"));
    }

    @Test
    public void failedStartAnswersSdkMissingAndAllowsARetry() {
        // An empty id fails with code 4000, answered as sdk_missing. No id is kept, so g2 succeeds
        // next.
        assertEquals(Arrays.asList("error", "sdk_missing", "4000: appId is empty", null), initialize(""));
        assertEquals(Arrays.asList("success", Map.of("initialized", true)), initialize("g2"));
    }
}
