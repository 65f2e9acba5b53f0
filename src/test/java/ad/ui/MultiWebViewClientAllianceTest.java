/*
 * Runs the mode-0 MultiWebViewClient against a live SAAllianceWebViewActivity, with its web view
 * `activity.d` passed to every client call. One test checks that non-http links leave the page as
 * browsable intents and that bad ones are reported. One checks that intercepted requests are
 * fetched again by the client with the activity's own `X-Requested-With` value. The last checks
 * WebBackClickListener, which steps back through history and closes the activity when there is
 * none.
 */
package ad.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.media.AdReportManager;
import com.alliance.ssp.ad.activity.SAAllianceWebViewActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Alliance landing page: MultiWebViewClient mode 0 and WebBackClickListener. */
@RunWith(RobolectricTestRunner.class)
public class MultiWebViewClientAllianceTest {
    /**
     * JUnit builds a fresh instance for each test, so each test gets its own activity, taken
     * through the full Robolectric lifecycle.
     */
    SAAllianceWebViewActivity activity = Robolectric.buildActivity(SAAllianceWebViewActivity.class).setup().get();
    MultiWebViewClient client = new MultiWebViewClient(activity, 0);

    @Test
    public void nonHttpLinksOpenAsBrowsableIntents() {
        // Registers an activity that accepts VIEW intents for the `market` scheme with both
        // DEFAULT and BROWSABLE categories, so the client's intent has something to resolve to.
        ComponentName store = new ComponentName("com.store", "com.store.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("market");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, filter);
        // A return of true means the client took the URL itself; the started intent must carry the
        // URL unchanged and the BROWSABLE category.
        assertTrue(client.shouldOverrideUrlLoading(activity.d, "market://details?id=x"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=x", started.getDataString());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        // Plain https links are left to the web view, so the client answers false.
        assertFalse(client.shouldOverrideUrlLoading(activity.d, "https://a.test/"));
        // The report list is static and shared across tests, so it is cleared here so that index 0
        // is the report from the next call.
        AdReportManager.sent.clear();
        // This intent: URI has an extra with no value, yet it still counts as handled; the failure
        // shows up only as a report whose message starts with the activity's `001` prefix.
        assertTrue(client.shouldOverrideUrlLoading(activity.d, "intent:#Intent;S.a;end"));
        assertTrue(AdReportManager.sent.get(0).errorMessage.startsWith("SAAllianceWebViewActivity 001: "));
    }

    @Test
    public void requestsAreReplayedWithRequestedWith() throws Exception {
        // Port 0 lets the OS pick a free port. The handler echoes the incoming `X-Requested-With`
        // header as the body, so the body shows which value the client sent.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = ex.getRequestHeaders().getFirst("X-Requested-With").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Uri url = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/page");
        // A minimal main-frame GET whose own header says `webview`; a body of anything else proves
        // the client replaced that header rather than forwarding it.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.singletonMap("X-Requested-With", "webview"); }
        };
        // With this value set, the echoed body must read `com.example`.
        activity.requestedWith = "com.example";
        WebResourceResponse response = client.shouldInterceptRequest(activity.d, request);
        // The server's `text/html; charset=utf-8` content type has to be split into the mime type
        // `text/html` and the encoding `utf-8`.
        assertEquals("text/html", response.getMimeType());
        assertEquals("utf-8", response.getEncoding());
        assertEquals(200, response.getStatusCode());
        assertEquals("com.example", new String(response.getData().readAllBytes(), StandardCharsets.UTF_8));
        // With request mode 1 the client does not intercept, and null lets the web view load the
        // request itself.
        activity.requestMode = 1;
        assertNull(client.shouldInterceptRequest(activity.d, request));
        server.stop(0);
    }

    @Test
    public void backStepsThroughHistoryThenCloses() {
        // While history exists, a click goes back exactly once and leaves the activity open.
        shadowOf(activity.d).setCanGoBack(true);
        new WebBackClickListener(activity, 0).onClick(activity.d);
        assertEquals(1, shadowOf(activity.d).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // With no history left, the same click finishes the activity.
        shadowOf(activity.d).setCanGoBack(false);
        new WebBackClickListener(activity, 0).onClick(activity.d);
        assertTrue(activity.isFinishing());
    }
}
