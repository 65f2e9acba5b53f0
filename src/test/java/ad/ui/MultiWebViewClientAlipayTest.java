/*
 * Opens the H5 pay activity on a cashier URL and drives its WebViewClient and WebChromeClient
 * directly. It checks how the page window reacts: the loading dialog, errors recorded by the
 * tracker, the SSL-refusal dialog, locally cached files, link routing, prompts, progress and
 * titles, back and refresh, and system-bar insets. Each test starts from a fresh activity with
 * PayResults.result cleared. The shared LocalWebPayHolder cache is emptied afterwards so files set
 * up in one test are not served in another.
 */
package ad.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.*;
import app.web.*;
import com.alipay.sdk.app.H5PayActivity;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import localpay.LocalWebPayHolder;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import pay.PayResults;
import util.ErrorTracker;

/** The H5 pay window: mode 1, chrome and click kind 0, animations, dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MultiWebViewClientAlipayTest {
    /**
     * The query string matters: the tracker records this URL without it, and title checks compare
     * against its tail.
     */
    private static final String URL = "https://pay.test/cashier?order=7";
    private H5PayActivity activity;
    private WebPageContainer window;
    private WebPageView page;
    private WebView web;
    private WebViewClient client;
    private WebChromeClient chrome;
    private ErrorTracker tracker;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(H5PayActivity.class, new Intent().putExtra("url", URL)).setup().get();
        window = activity.window;
        page = (WebPageView) window.getChildAt(0);
        web = page.getWebView();
        client = shadowOf(web).getWebViewClient();
        chrome = shadowOf(web).getWebChromeClient();
        tracker = window.trace.tracker;
        // PayResults.result is static, so clearing it means a later check sees only this test's
        // result.
        PayResults.result = null;
    }

    @After
    public void clearCache() {
        // LocalWebPayHolder.instance is one shared object; without this reset, its map and root
        // folder would carry into the next test.
        LocalWebPayHolder.instance.fileMap.clear();
        LocalWebPayHolder.instance.rootDir = null;
    }

    /**
     * Samples the animation at time 0 and then far past its duration, so it both starts and ends
     * and its end handling runs; window.animating then shows the finished transition.
     */
    private static void end(Animation animation) {
        animation.getTransformation(0, new Transformation());
        animation.getTransformation(10_000, new Transformation());
    }

    @Test
    public void pageLoadAndErrors() {
        // The dialog shown while the first page loads.
        Dialog loading = ShadowDialog.getLatestDialog();
        // An .apk URL leaves the loading dialog up; the cashier URL hides it, and the tracker's
        // second event ends with that URL minus its query.
        client.onPageStarted(web, "https://pay.test/app.apk", null);
        ShadowLooper.idleMainLooper();
        assertTrue(loading.isShowing());
        client.onPageStarted(web, URL, null);
        ShadowLooper.idleMainLooper();
        assertFalse(loading.isShowing());
        assertTrue(tracker.events.get(1).endsWith("|https://pay.test/cashier"));
        // The older code-based onReceivedError sets loadError, shows the refresh button and
        // records "net|webError|onReceivedError:<code>|<url>".
        client.onReceivedError(web, -2, "host lookup", URL);
        assertTrue(window.loadError && page.getRefreshButton().isShown());
        assertEquals("net|webError|onReceivedError:-2|" + URL, tracker.errors.get(0));
    }

    @Test
    public void sslErrorDialogDenies() {
        // A one-element array so the anonymous handler can record the cancel.
        boolean[] cancelled = {false};
        client.onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, new SslError(3, new android.net.http.SslCertificate("a", "b", "c", "d"), URL));
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The back key does not dismiss the dialog. Only the negative button cancels the handler,
        // finishes the activity and records "net|SSLDenied|2".
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(cancelled[0] && activity.isFinishing());
        assertEquals("net|SSLDenied|2", tracker.errors.get(1));
    }

    @Test
    public void cachedFilesAreServedLocally() throws Exception {
        File root = Files.createTempDirectory("localpay").toFile();
        Files.write(new File(root, "app.js").toPath(), "ok()".getBytes());
        LocalWebPayHolder.instance.rootDir = root.getPath();
        LocalWebPayHolder.instance.fileMap.put("https://pay.test/app.js", "app.js");
        // The lookup ignores the query: "app.js?v=2" matches the cached "app.js" entry and its
        // bytes are served. An unmapped URL gets null, so the WebView fetches it itself.
        WebResourceResponse response = client.shouldInterceptRequest(web, "https://pay.test/app.js?v=2");
        assertEquals("ok()", new String(response.getData().readAllBytes()));
        assertNull(client.shouldInterceptRequest(web, "https://pay.test/other.js"));
    }

    @Test
    public void linksGoToBridgePagesAppsOrQuit() throws Exception {
        // The bridge scheme is handled in place and answered by loading a javascript: call to
        // callBackFromNativeFunc with the callback id and a JSON string.
        assertTrue(client.shouldOverrideUrlLoading(web, "alipayjsbridge://getTitle?callbackId=9"));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.AlipayJSBridge.callBackFromNativeFunc('9','{"));
        // Single quotes are stripped from both the callback id and the JSON, so "it's" becomes its
        // and "b'c" becomes bc, keeping the quoted javascript: call intact. The later call with
        // {"a":2} leaves the first answer as the last loaded URL.
        ads.ReflectionBridge bridge = new ads.ReflectionBridge(page, "f", "it's");
        bridge.callBackToJs(new JSONObject("{\"a\":\"b'c\"}"));
        bridge.callBackToJs(new JSONObject("{\"a\":2}"));
        assertEquals("javascript:window.AlipayJSBridge.callBackFromNativeFunc('its','{\"a\":\"bc\"}');", shadowOf(web).getLastLoadedUrl());
        // An https link opens a new WebPageView as the window's second child instead of loading in
        // place.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://pay.test/next"));
        assertEquals("https://pay.test/next", ((WebPageView) window.getChildAt(1)).getUrl());
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:123"));
        assertEquals("tel:123", shadowOf(activity).getNextStartedActivity().getDataString());
        // From here, starting an activity that nothing resolves throws ActivityNotFoundException;
        // the link is still reported handled and the error is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "unknownapp://x"));
        assertTrue(tracker.errors.get(0).startsWith("biz|ActivityNotFoundException|"));
        // The quit link sets the cancelled pay result.
        assertTrue(client.shouldOverrideUrlLoading(web, "sdklite://h5quit"));
        assertEquals(PayResults.cancelled(), PayResults.result);
    }

    @Test
    public void promptsAreCancelledAndAResultCloses() {
        JsPromptResult prompt = new JsPromptResult(null);
        // An ordinary prompt is cancelled and the window stays open; a prompt carrying
        // sdk_result_code closes it.
        chrome.onJsPrompt(web, "u", "hello", "", prompt);
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(prompt).wasCancelled() && !activity.isFinishing());
        chrome.onJsPrompt(web, "u", "<head>sdk_result_code:9000", "", new JsPromptResult(null));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void progressAndTitleShowOnThePage() {
        // At 95 the bar hides; at 40 it shows again with that progress.
        chrome.onProgressChanged(web, 95);
        assertEquals(View.INVISIBLE, page.progressBar.getVisibility());
        chrome.onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        assertEquals(40, page.progressBar.getProgress());
        chrome.onReceivedTitle(web, "Cashier");
        // Neither URL-like title replaces "Cashier".
        chrome.onReceivedTitle(web, "http://pay.test");
        chrome.onReceivedTitle(web, "cashier?order=7");
        assertEquals("Cashier", window.titleBar.getTitle().getText().toString());
    }

    @Test
    public void backAndRefreshButtons() {
        ShadowWebView shadow = shadowOf(web);
        // Refresh reloads once, then hides and disables itself until 256 ms of main-looper time
        // have passed.
        page.refreshButton.performClick();
        assertEquals(1, shadow.getReloadInvocations());
        assertFalse(page.refreshButton.isShown() || page.refreshButton.isEnabled());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(256));
        assertTrue(page.refreshButton.isEnabled());
        shadow.setCanGoBack(true);
        // With history, back goes back inside the WebView.
        page.backButton.performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        shadow.setCanGoBack(false);
        // A bridge call opens a second page. After its animation the first page is hidden; back on
        // the second page shows the first again, and after that animation the second page is
        // removed. Back on the only page, with no history, finishes the activity.
        window.jsBridge.call("https://pay.test/b");
        WebPageView next = (WebPageView) window.getChildAt(1);
        end(next.getAnimation());
        assertFalse(window.animating || page.isShown());
        next.backButton.performClick();
        assertTrue(page.isShown());
        end(next.getAnimation());
        assertFalse(window.animating || window.getChildCount() > 1);
        page.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingDialogHidesAfterTenSeconds() {
        DialogHolder holder = new DialogHolder(activity, "https://pay.test/c");
        // DialogToggleTask kind 0 shows the holder's dialog, which hides itself after 10 seconds
        // of looper time.
        new DialogToggleTask(holder, 0).run();
        assertTrue(holder.dialog.isShowing());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(holder.dialog.isShowing());
    }

    @Test
    public void systemBarsBecomePadding() {
        View root = (View) window.getParent();
        // The top inset of 24 and bottom inset of 48 become the root's padding.
        root.dispatchApplyWindowInsets(new android.view.WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(0, 24, 0, 48)).build());
        assertEquals("24,48", root.getPaddingTop() + "," + root.getPaddingBottom());
    }
}
