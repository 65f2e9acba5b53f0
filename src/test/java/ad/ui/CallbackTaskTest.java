/*
 * Covers three CallbackTask forms against real I/O. Kind 9 downloads a URL to a file, kind 10
 * sends a request and hands back the response body, and the reward form passes a reward to the
 * ad's listener. A local HttpServer echoes each request as "METHOD:body" and answers 404 on
 * /missing, so file contents and responses are known exactly. Results reach the listeners only
 * after the main looper idles.
 */
package ad.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sigmob.sdk.base.network.e;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private String base;
    private final List<Object> got = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                // A GET with no body echoes "GET:"; a POST carrying {"id":1} echoes
                // "POST:{"id":1}".
                body = (exchange.getRequestMethod() + ":" + new String(in.readAllBytes(), "UTF-8")).getBytes("UTF-8");
            }
            boolean missing = exchange.getRequestURI().getPath().equals("/missing");
            // /missing still gets the echo body, so the failure and null answers below come from
            // the 404 status, not from an empty body.
            exchange.sendResponseHeaders(missing ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void kind9DownloadsTheFileAndAnswersOnTheMainThread() throws Exception {
        e.a_2 listener = new e.a_2() {
            public void onSuccess(File file) { got.add(file); }
            public void onFailed(Exception error) { got.add("failed"); }
        };
        File file = new File(folder.getRoot(), "creative.mp4");
        // Kind 9 takes the URL, the target path and a listener.
        new CallbackTask(new e(), base + "/creative.mp4", file.getPath(), listener, 9).run();
        new CallbackTask(new e(), base + "/missing", new File(folder.getRoot(), "x").getPath(), listener, 9).run();
        // run has not called the listener yet; both answers wait on the main looper.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(file, "failed"), got);
        // The saved file holds the server's echo of an empty GET, so the download used GET.
        assertEquals("GET:", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    @Test
    public void kind10SendsTheRequestAndAnswersTheResponse() {
        e.b_2 listener = got::add;
        // With a JSON body the request arrives as a POST, and the echoed text reaches the
        // listener. With a null body sent to /missing, the listener receives null.
        new CallbackTask(new e(), base + "/track", "{\"id\":1}", listener, 10).run();
        new CallbackTask(new e(), base + "/missing", null, listener, 10).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("POST:{\"id\":1}", null), got);
    }

    @Test
    public void kind11HandsTheRewardToTheAdsListener() {
        WindRewardVideoAd ad = new WindRewardVideoAd(null);
        // The listener is a proxy that records each method name joined to its second argument.
        ad.setWindRewardVideoAdListener((WindRewardVideoAdListener) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WindRewardVideoAdListener.class}, (proxy, method, args) -> got.add(method.getName() + args[1])));
        WindRewardInfo info = new WindRewardInfo(true);
        // The listener gets onRewardAdRewarded with the placement id as its second argument.
        new CallbackTask(new com.sigmob.sdk.videoAd.l_2(), info, ad, "placement-1").run();
        assertEquals(Arrays.asList("onRewardAdRewardedplacement-1"), got);
    }
}
