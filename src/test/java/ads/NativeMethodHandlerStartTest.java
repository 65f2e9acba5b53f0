/*
 * Drives the method channels that MainActivity registers on its engine. On `link`, the launch URI
 * is handed out once. On `screenshot`, PNG frames are stitched into one JPEG grid. `environment`
 * and `app` describe the app and open http(s) URLs. On `webview`, a registered web view is
 * snapshotted. It also checks ErrorReportTask's error codes by stage, and that I4.ResultCallback
 * delivers results only once the main looper runs.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import cn.coleai.sonar.MainActivity;

import java.io.ByteArrayOutputStream;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Reply;

@RunWith(RobolectricTestRunner.class)
public class NativeMethodHandlerStartTest {
    /**
     * The activity is launched with a VIEW intent, so its URI becomes the initial link.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class,
            new Intent(Intent.ACTION_VIEW, Uri.parse("sonar://open/42"))).setup().get();

    List<Object> call(String channel, String method, Object args) {
        Reply reply = new Reply();
        new N5.p(activity.engine.dart, channel).a(method, args, reply);
        // Blocks until the reply arrives, since some handlers answer asynchronously.
        return reply.await().got;
    }

    static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank bitmap at quality 100, enough to give a decodable frame of known size.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void initialLinkIsHandedOutOnce() {
        assertEquals(Arrays.asList("success", "sonar://open/42"), call("link", "getInitialLink", null));
        // The link is cleared once handed out, so a second request gets null.
        assertEquals(Arrays.asList("success", null), call("link", "getInitialLink", null));
        assertEquals(Arrays.asList("notImplemented"), call("link", "other", null));
    }

    @Test
    public void stitchesFramesIntoOneJpegGrid() {
        // There are two frames but nine columns requested, so the grid cannot be nine frames wide.
        Map args = Map.of("frames", Arrays.asList(png(300, 600), png(300, 400)), "columns", 9, "jpeg_quality", 99);
        Map sheet = (Map) call("screenshot", "stitch", args).get(1);
        // The width of 602 is the two 300-pixel frames side by side plus 2 pixels. The height of
        // 600 is the taller frame, so both frames share one row.
        assertEquals(Arrays.asList(602, 600), Arrays.asList(sheet.get("width"), sheet.get("height")));
        assertTrue(((byte[]) sheet.get("bytes")).length > 0);
        assertEquals("stitch_frames_empty", call("screenshot", "stitch", Map.of("frames", List.of())).get(1));
        assertEquals(Arrays.asList("notImplemented"), call("screenshot", "other", null));
    }

    @Test
    public void failuresAreReportedByStage() {
        String[] codes = new String[3];
        // Modes 0, 1 and 2 map to allocation, encode and snapshot failure codes; the exception
        // message is always the third reply entry.
        for (int mode = 0; mode < 3; mode++) {
            Reply reply = new Reply();
            new ErrorReportTask(reply, new IllegalStateException("boom"), mode).run();
            assertEquals("boom", reply.got.get(2));
            codes[mode] = (String) reply.got.get(1);
        }
        assertArrayEquals(new String[] {"stitch_allocation_failed", "stitch_encode_failed", "snapshot_encode_failed"}, codes);
    }

    @Test
    public void environmentAndVersionDescribeTheApp() {
        Map env = (Map) call("environment", "getEnvironment", null).get(1);
        assertEquals("1.0", env.get("app_version"));
        assertEquals("1", env.get("app_build"));
        assertEquals(Build.VERSION.SDK_INT, env.get("android_sdk"));
        assertEquals(Build.MODEL, env.get("device_model"));
        assertTrue(env.containsKey("webview_version"));
        // The version code comes back as a long, while `app_build` in the environment map is a
        // string.
        assertEquals(Map.of("versionName", "1.0", "versionCode", 1L), call("app", "getVersion", null).get(1));
    }

    @Test
    public void openUrlStartsABrowserForHttpOnly() {
        assertEquals(Arrays.asList("success", null), call("app", "openUrl", Map.of("url", "https://example.org/a")));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/a", started.getDataString());
        assertEquals("invalid_url", call("app", "openUrl", Map.of("url", "ftp://example.org")).get(1));
        // With activity checking on, starting an intent that nothing resolves throws, and the
        // handler turns that into `open_url_failed`.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals("open_url_failed", call("app", "openUrl", Map.of("url", "http://example.org")).get(1));
    }

    @Test
    public void wrappedResultAnswersOnTheMainThread() {
        Reply inner = new Reply();
        I4.ResultCallback wrapper = new I4.ResultCallback(inner);
        // The wrapper posts to the main looper, so nothing reaches the inner reply until the
        // looper idles.
        wrapper.c(5);
        assertNull(inner.got);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("success", 5), inner.got);
        wrapper.b("code", "text", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("error", "code", "text", 1), inner.got);
    }

    @Test
    public void snapshotsAKnownWebViewAsJpeg() {
        android.webkit.WebView view = new android.webkit.WebView(activity);
        // The view is registered as host-created to get the id the snapshot call looks up.
        long id = ((a6.c_2) activity.webViews.second).addHostCreatedInstance(view);
        Map args = new HashMap(Map.of("webview_id", id, "max_width", 100, "jpeg_quality", 50));
        // A view with zero size cannot be drawn, so the call answers `webview_not_laid_out`.
        assertEquals("webview_not_laid_out", call("webview", "snapshot", args).get(1));
        // Giving the view 400 by 300 bounds is enough for the snapshot to produce JPEG bytes.
        view.setRight(400);
        view.setBottom(300);
        List<Object> got = call("webview", "snapshot", args);
        assertEquals("success", got.get(0));
        assertTrue(((byte[]) got.get(1)).length > 0);
    }
}
