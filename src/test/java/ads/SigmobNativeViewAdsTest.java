/*
 * Tests the "sigmob_native" view. It covers creation from a session and ad unit id, rendering a
 * native ad into a fixed view tree, and the impression, loaded, click and closed events sent back
 * as nativeAdEvent calls. The instance initializer registers a handler on the "sigmob" name that
 * adds each incoming call's a and b to events. Every test then compares that list with event()
 * entries for view id 3 and session s1. A local HTTP server serves a 4×4 PNG so the icon load can
 * finish.
 */
package ads;

import static org.junit.Assert.*;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.coleai.sonar.MainActivity;

import com.sigmob.windad.natives.WindNativeAdData;
import com.sun.net.httpserver.HttpServer;

import dispatch.DispatchTask;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.*;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testing.Reply;

@RunWith(RobolectricTestRunner.class)
public class SigmobNativeViewAdsTest {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    final List<Object> events = new ArrayList<>();

    {
        new N5.p(activity.engine.dart, "sigmob").setMethodCallHandler((call, result) -> events.add(Arrays.asList(call.a, call.b)));
    }

    SigmobNativeView create(Map<String, Object> params) {
        // View id 3 must match the view_id that event() builds. The params map is passed through
        // N5.u_2.a.encodeMessage as the creation arguments.
        return (SigmobNativeView) activity.engine.createView(activity, "sigmob_native", 3, N5.u_2.a.encodeMessage(params));
    }

    Object event(String name, Map<String, Object> metadata) {
        return Arrays.asList("nativeAdEvent", Map.of("view_id", 3, "session_id", "s1", "event", name, "metadata", metadata));
    }

    void initialize() {
        new N5.p(activity.engine.dart, "sigmob").a("initialize", Map.of("app_id", "a1", "app_key", "k1"), new Reply());
    }

    @Test
    public void creationErrorsAreEvents() {
        // Before initialize, creation only reports not_initialized. The padded session id " s1 "
        // comes back trimmed as s1 in that first event.
        create(Map.of("session_id", " s1 ", "ad_unit_id", "u1"));
        initialize();
        // Without ad_unit_id the error is invalid_arguments.
        create(Map.of("session_id", "s1"));
        // Clearing the options makes the load itself throw. That is reported as
        // native_load_exception, carrying the exception's message.
        com.sigmob.windad.WindAds.sharedAds().options = null;
        create(Map.of("session_id", "s1", "ad_unit_id", "u1"));
        assertEquals(Arrays.asList(
                event("error", Map.of("code", "not_initialized", "message", "Sigmob is not initialized")),
                event("error", Map.of("code", "invalid_arguments", "message", "session_id and ad_unit_id are required")),
                event("error", Map.of("code", "native_load_exception", "message", "WindAds is not initialized"))), events);
    }

    @Test
    public void rendersTheAdAndSendsItsEvents() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the icon URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        server.createContext("/icon.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        initialize();
        SigmobNativeView view = create(Map.of("session_id", "s1", "ad_unit_id", "u1"));
        WindNativeAdData ad = new WindNativeAdData("Title");
        ad.iconUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png";
        // Hands the ad to the view directly instead of waiting for an SDK load.
        new DispatchTask(view, ad, 11).run();

        // The tree is read by position. Root child 0 holds the ad's media image, child 1 is a row
        // of icon, text column and action button, and child 2 holds the dislike options.
        ViewGroup root = (ViewGroup) view.container.getChildAt(0);
        ViewGroup row = (ViewGroup) root.getChildAt(1);
        ViewGroup texts = (ViewGroup) row.getChildAt(1);
        assertEquals("Title", ((TextView) texts.getChildAt(0)).getText().toString());
        assertEquals("查看", ((TextView) row.getChildAt(2)).getText().toString());
        assertTrue(ad.imageViews.get(0).getParent() == root.getChildAt(0));
        // Impression is sent before loaded.
        assertEquals(Arrays.asList(event("impression", Map.of()), event("loaded", Map.of())), events);
        ImageView icon = (ImageView) row.getChildAt(0);
        // The icon is fetched over HTTP and set through the main looper. The test therefore sleeps
        // and idles until a drawable appears, for up to about two seconds.
        for (int i = 0; i < 200 && icon.getDrawable() == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
        assertNotNull(icon.getDrawable());

        // The action button sends click. The dislike option below sends closed with its own label
        // as the reason and empties the container.
        row.getChildAt(2).performClick();
        TextView dislike = (TextView) ((ViewGroup) root.getChildAt(2)).getChildAt(2);
        dislike.performClick();
        assertEquals(event("click", Map.of()), events.get(2));
        assertEquals(event("closed", Map.of("reason", "不感兴趣 ×")), events.get(3));
        assertEquals(0, view.container.getChildCount());

        // Disposing the view destroys its ad.
        view.dispose();
        assertTrue(ad.destroyed);
    }

    @Test
    public void dislikeWithoutEnforceKeepsTheAd() {
        initialize();
        SigmobNativeView view = create(Map.of("session_id", "s1", "ad_unit_id", "u1"));
        // When the third argument is false, nothing is sent. With no third argument, the selection
        // closes the ad with reason x, so only one event is expected.
        new NativeAdListener(view.bridge, view).invoke("onSelected", Arrays.asList(0, "x", false));
        new NativeAdListener(view.bridge, view).invoke("onSelected", Arrays.asList(0, "x"));
        assertEquals(Arrays.asList(event("closed", Map.of("reason", "x"))), events);
    }
}
