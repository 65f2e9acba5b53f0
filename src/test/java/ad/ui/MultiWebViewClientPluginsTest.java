/*
 * Drives the MultiWebViewClient that WebViewActivity installs on its own web view, fetched back
 * through the shadow. It covers three things: the back button state after a page finishes,
 * cancelling SSL errors, and how each kind of URL is routed. http(s) URLs are loaded in place with
 * the activity's extra headers. Schemes the activity lists as external start an intent directly.
 * Other schemes open a confirm dialog only when some app resolves them.
 */
package ad.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;
import android.webkit.*;
import io.dcloud.openapi.activity.WebViewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;
import testing.WebViewDart;

@RunWith(RobolectricTestRunner.class)
public class MultiWebViewClientPluginsTest {
    final WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
    final WebView view = activity.webView;
    /**
     * The cast makes the test fail unless the activity installs a MultiWebViewClient.
     */
    final MultiWebViewClient client = (MultiWebViewClient) shadowOf(view).getWebViewClient();

    /**
     * Goes through the request-based overload by wrapping the URL in a WebResourceRequest.
     */
    boolean open(String url) {
        return client.shouldOverrideUrlLoading(view, WebViewDart.request(WebResourceRequest.class, url));
    }

    @Test
    public void backButtonAndSsl() {
        client.onPageFinished(view, "https://a.test/");
        // 4 is View.INVISIBLE: after a page finishes, the back button is hidden.
        assertEquals(4, activity.backButton.getVisibility());
        boolean[] cancelled = new boolean[1];
        // The SSL error itself is null; the only thing checked is that the client cancels the
        // load.
        client.onReceivedSslError(view, new SslErrorHandler() {
            public void cancel() { cancelled[0] = true; }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void urlHandling() {
        activity.extraHeaders.put("X-From", "dcloud");
        // An upper-case scheme is still treated as https. The client loads the URL in the same
        // view with the extra headers, marks the activity loaded and returns true.
        assertTrue(open("HTTPS://a.test/page"));
        assertEquals("HTTPS://a.test/page", shadowOf(view).getLastLoadedUrl());
        assertEquals("dcloud", shadowOf(view).getLastAdditionalHttpHeaders().get("X-From"));
        assertTrue(activity.loaded);
        // Once `tel` is listed as external, the URL goes straight to an intent with no dialog.
        activity.externalSchemes.add("tel");
        assertTrue(open("tel:123"));
        assertEquals(Uri.parse("tel:123"), shadowOf(activity).getNextStartedActivity().getData());
        // Nothing resolves this scheme yet, so the URL is swallowed and no dialog appears.
        assertTrue(open("weixin://pay"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Registers an app with a label that resolves the same VIEW intent; the next attempt must
        // then ask before opening it.
        ResolveInfo app = new ResolveInfo();
        app.nonLocalizedLabel = "WeChat";
        app.activityInfo = new ActivityInfo();
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://pay")), app);
        assertTrue(open("weixin://pay"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog message embeds the resolved app's label.
        assertEquals("即将打开\"WeChat\"应用, \n立即打开?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The intent is started only after the click's queued work has run.
        WebViewDart.idle();
        assertEquals("weixin://pay", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
