/*
 * Launches MainActivity with a VIEW deep-link intent, then sends a fixed series of method calls
 * over named channels through the activity's engine and prints each argument and answer. Each call
 * blocks in Reply.await, which idles the main looper until an answer arrives or ten seconds pass.
 * show replaces byte arrays with their sizes and sorts map keys, so the printed output is stable.
 * A PNG frame and a 360×640 WebView registered via addHostCreatedInstance supply inputs for the
 * screenshot and snapshot calls.
 */
package cn.coleai.sonar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Reply;

/** The start: MainActivity under Robolectric, with this class playing the Dart side and printing each reply. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    MainActivity activity;

    void call(String channel, String method, Object args) {
        Reply reply = new Reply();
        new N5.p(activity.engine.dart, channel).a(method, args, reply);
        // If nothing answers within ten seconds, await returns with got still null and the line
        // prints null as the answer.
        reply.await();
        System.out.println(channel + "." + method + "(" + show(args) + ") -> " + show(reply.got));
    }

    static Object show(Object value) {
        if (value instanceof byte[]) {
            return "<" + ((byte[]) value).length + " bytes>";
        }
        if (value instanceof List) {
            return ((List<?>) value).stream().map(StartExample::show).collect(Collectors.toList());
        }
        if (value instanceof Map) {
            // A TreeMap orders the keys so prints do not depend on hash order; this requires the
            // keys to be mutually comparable.
            Map<Object, Object> shown = new TreeMap<>();
            ((Map<?, ?>) value).forEach((key, item) -> shown.put(key, show(item)));
            return shown;
        }
        return value;
    }

    @Test
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("sonar://open/42"))).setup().get();
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        Bitmap.createBitmap(32, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, frame);
        WebView page = new WebView(activity);
        page.setRight(360);
        page.setBottom(640);
        // The returned identifier is what the snapshot call later sends as webview_id.
        long pageId = ((a6.c_2) activity.webViews.second).addHostCreatedInstance(page);
        call("link", "getInitialLink", null);
        call("environment", "getEnvironment", null);
        call("app", "getVersion", null);
        call("app", "openUrl", Map.of("url", "https://example.org"));
        call("app", "openUrl", Map.of("url", "mailto:someone@example.org"));
        call("screenshot", "stitch", Map.of("frames", List.of(frame.toByteArray(), frame.toByteArray()), "columns", 2));
        // An empty frame list shows how stitch answers when it has nothing to combine.
        call("screenshot", "stitch", Map.of("frames", List.of()));
        call("webview", "snapshot", Map.of("webview_id", pageId, "max_width", 180, "jpeg_quality", 80));
        call("alipay", "pay", "app_id=2021&biz_content=order-1");
        call("sigmob", "initialize", Map.of("app_id", "demo", "app_key", "key"));
        call("gromore", "initialize", Map.of("app_id", "demo"));
        call("uniad", "initialize", Map.of("app_id", "demo", "ad_id", "1"));
    }
}
