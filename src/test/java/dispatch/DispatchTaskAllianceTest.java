/*
 * Checks DispatchTask kind 6 on an AppInfoViewActivity. It hides the icon view when the ad
 * material has no icon URL, and otherwise loads the URL through the shared ImageLoader. A local
 * HTTP server answers 404 for every path except /ok.png, which serves a 3×2 PNG, so both the
 * failure and the success path can be driven.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.alliance.ssp.ad.activity.AppInfoViewActivity;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;
import com.sun.net.httpserver.HttpServer;

import imageload.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskAllianceTest {
    /** Kind 6 with app/task/TaskRunnable 8 and 7: the icon is fetched on the loader's worker; a failure or the decoded icon reaches the callback. */
    @Test
    public void iconLoadsReachTheCallback() throws Exception {
        // Port 0 lets the system pick a free port, which is read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.createContext("/", ex -> ex.sendResponseHeaders(404, -1));
        server.createContext("/ok.png", ex -> {
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        server.start();
        AppInfoViewActivity activity = Robolectric.buildActivity(AppInfoViewActivity.class).setup().get();
        activity.a = new SAAllianceAdData();
        activity.a.material = new Material();
        ImageView icon = new ImageView(activity);
        // iconurl is still unset here, so the view is hidden immediately with no network work.
        new DispatchTask(activity, icon, 6).run();
        assertEquals(View.GONE, icon.getVisibility());
        activity.a.material.iconurl = "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png";
        icon.setVisibility(View.VISIBLE);
        new DispatchTask(activity, icon, 6).run();
        ((ExecutorService) ImageLoader.getInstance().executor).submit(() -> { }).get();
        // The view is still visible after the executor has run a later empty task, because the
        // failure result is delivered through the main looper; only idling it hides the view.
        assertEquals(View.VISIBLE, icon.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, icon.getVisibility());
        // Swapping icon for ok points the request at the path that returns the PNG.
        activity.a.material.iconurl = activity.a.material.iconurl.replace("icon", "ok");
        new DispatchTask(activity, icon, 6).run();
        ((ExecutorService) ImageLoader.getInstance().executor).submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        // Width 3 matches the 3×2 PNG the server sent, showing the decoded bitmap reached the
        // view.
        assertEquals(3, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
        server.stop(0);
    }
}
