/*
 * Checks PlatformAdView, the native view behind the `uniad_feed` factory. It loads a feed ad once
 * uni-ad is initialized, hosts the ad's view in its container and sends the ad's events back on
 * the `uniad` channel as an event name plus metadata. It also checks that dispose destroys the ad
 * and empties the container, and that each creation problem is sent as an error event instead of
 * thrown.
 */
package ads;

import static org.junit.Assert.*;

import android.os.Looper;
import android.widget.TextView;

import cn.coleai.sonar.MainActivity;

import io.dcloud.ads.core.v2.feed.DCFeedAd;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testing.Reply;

@RunWith(RobolectricTestRunner.class)
public class PlatformAdViewAdsTest {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    final List<Object> events = new ArrayList<>();

    {
        // Captures each event the native side sends on `uniad`, formatted as `event metadata`.
        new N5.p(activity.engine.dart, "uniad").setMethodCallHandler((call, result) -> events.add(((Map) call.b).get("event") + " " + ((Map) call.b).get("metadata")));
    }

    PlatformAdView create(Map<String, Object> params) {
        // View id 5, with the creation parameters encoded by the same codec the factory decodes
        // with.
        return (PlatformAdView) activity.engine.createView(activity, "uniad_feed", 5, N5.u_2.a.encodeMessage(params));
    }

    void initialize() {
        new N5.p(activity.engine.dart, "uniad").a("initialize", Map.of("app_id", "u1", "ad_id", "d1"), new Reply());
        // Idling the main looper lets initialization finish before any view is created.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsTheFeedAdAndSendsItsEvents() {
        initialize();
        PlatformAdView view = create(Map.of("session_id", "s1", "ad_unit_id", "f1"));
        // The loaded ad's view is the container's first child, and it shows the ad unit id.
        TextView adView = (TextView) view.container.getChildAt(0);
        assertEquals("f1", adView.getText().toString());
        adView.performClick();
        // The click event comes first; attaching the view to the window then produces the
        // impression.
        activity.setContentView(view.getView());
        DCFeedAd ad = (DCFeedAd) view.adHandle;
        // A second listener on the same bridge and ad shows how `onClosed` and `onRenderFail` are
        // turned into events.
        FeedAdListener listener = new FeedAdListener(view.bridge, ad, view);
        listener.invoke("onClosed", Arrays.asList("user"));
        listener.invoke("onRenderFail", Arrays.asList());
        assertEquals(Arrays.asList("loaded {}", "click {}", "impression {}", "closed {reason=user}", "error {message=uni-ad feed render failed}"), events);

        view.dispose();
        assertTrue(ad.destroyed);
        assertEquals(0, view.container.getChildCount());
    }

    @Test
    public void creationErrorsAreEvents() {
        // Created before initialization, so only an error event is sent.
        create(Map.of("session_id", "s1", "ad_unit_id", "f1"));
        initialize();
        create(Map.of("ad_unit_id", "f1"));
        // Mode 13 with no native view gives the empty-view error; the `loaded` event before it
        // comes from this third view's own creation.
        new dispatch.DispatchTask(create(Map.of("session_id", "s1", "ad_unit_id", "f1")), null, 13).run();
        assertEquals(Arrays.asList("error {message=uni-ad is not initialized}", "error {message=session_id and ad_unit_id are required}",
                "loaded {}", "error {message=uni-ad native view is empty}"), events);
    }
}
