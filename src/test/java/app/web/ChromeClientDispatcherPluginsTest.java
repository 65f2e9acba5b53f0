/*
 * Robolectric tests of the chrome clients of two web activities. The first asks the launcher
 * activity's chrome client for a new window and follows the popup's first navigation. The second
 * drives the other activity's ChromeClientDispatcher through geolocation prompts, progress updates
 * and titles, checking the activity's fields after each.
 */
package app.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.webkit.*;
import io.flutter.plugins.urllauncher.WebViewActivity;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import testing.WebViewDart;

@RunWith(RobolectricTestRunner.class)
public class ChromeClientDispatcherPluginsTest {
    @Test
    public void popupLoadsInLauncher() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WebView.WebViewTransport transport = activity.c.new WebViewTransport();
        // Returns true and fills the transport with a popup WebView; the message targets the main
        // looper.
        assertTrue(shadowOf(activity.c).getWebChromeClient().onCreateWindow(activity.c, false, true, Message.obtain(new Handler(Looper.getMainLooper()), 1, transport)));
        WebView popup = transport.getWebView();
        // The popup's client claims the navigation, and the URL is loaded in activity.c instead.
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, WebViewDart.request(WebResourceRequest.class, "https://b.test/p")));
        assertEquals("https://b.test/p", shadowOf(activity.c).getLastLoadedUrl());
    }

    @Test
    public void dcloudLocationBarTitle() {
        var activity = Robolectric.buildActivity(io.dcloud.openapi.activity.WebViewActivity.class).setup().get();
        ChromeClientDispatcher chrome = (ChromeClientDispatcher) shadowOf(activity.webView).getWebChromeClient();
        List<Object> asked = new ArrayList<>();
        // The prompt is allowed while activity.m is false and denied once it is true.
        chrome.onGeolocationPermissionsShowPrompt("https://a.test", (origin, allow, retain) -> asked.add(allow));
        activity.m = true;
        chrome.onGeolocationPermissionsShowPrompt("https://a.test", (origin, allow, retain) -> asked.add(allow));
        assertEquals(List.of(true, false), asked);
        // Progress 40 followed by 30 leaves 40, so lower values are ignored. The target width is
        // maxWidth * 40 / 100.
        chrome.onProgressChanged(activity.webView, 40);
        chrome.onProgressChanged(activity.webView, 30);
        assertSame(activity.g, activity.f.getParent());
        assertEquals(40, activity.f.progress);
        assertEquals(activity.f.maxWidth * 40 / 100, activity.f.targetWidth);
        // With activity.l set, even a higher value such as 90 is ignored.
        activity.l = true;
        chrome.onProgressChanged(activity.webView, 90);
        assertEquals(40, activity.f.progress);
        // A title that is a URL does not replace the earlier "Shop".
        chrome.onReceivedTitle(activity.webView, "Shop");
        chrome.onReceivedTitle(activity.webView, "https://a.test/");
        assertEquals("Shop", activity.c.getText().toString());
    }
}
