/*
 * Checks UrlOverrideClient by kind: kind 1 loads the next URL into the same web view, while kind 0
 * loads nothing; both return false.
 */
package ad.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.WebViewDart;

@RunWith(RobolectricTestRunner.class)
public class UrlOverrideClientPluginsTest {
    @Test
    public void kindOneLoadsInSameView() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        // Kind 1 returns false but still calls loadUrl itself, so the last loaded URL becomes the
        // request's URL.
        assertFalse(new UrlOverrideClient(1).shouldOverrideUrlLoading(view, WebViewDart.request(WebResourceRequest.class, "https://a.test/next")));
        assertEquals("https://a.test/next", shadowOf(view).getLastLoadedUrl());
        assertFalse(new UrlOverrideClient(0).shouldOverrideUrlLoading(view, WebViewDart.request(WebResourceRequest.class, "https://b.test/")));
        // Kind 0 did not load anything, so the last loaded URL is still the one from the kind-1
        // call.
        assertEquals("https://a.test/next", shadowOf(view).getLastLoadedUrl());
    }
}
