/*
 * Checks that WebViewClientWrapper passes each WebViewClient callback on to Dart, with the client
 * itself first and then the very objects the WebView gave it. It also checks that
 * shouldOverrideUrlLoading answers false while telling Dart through requestLoading. WebViewDart
 * records every message it receives in got, keyed by name. When the client is one the Dart side
 * does not know, nothing is recorded and each of the eight messages logs a missing-instance-error
 * under the PigeonError tag.
 */
package ad.ui;

import static org.junit.Assert.*;

import android.net.http.*;
import android.os.Message;
import android.webkit.*;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import testing.WebViewDart;

/** The webview WebViewClient's callbacks to Dart: CallbackTask 5-8, ads.AdCallbackTask 1-2 and ads.TaskRunnable 9-10. */
@RunWith(RobolectricTestRunner.class)
public class CallbackTaskPluginsTest {
    /**
     * The fake Dart side for the WebViewClient API, listening for the eight messages the wrapper
     * can send.
     */
    final WebViewDart dart = new WebViewDart("WebViewClient", "onFormResubmission", "onReceivedSslError", "onReceivedRequestError",
            "onReceivedHttpError", "onReceivedLoginRequest", "onReceivedHttpAuthRequest", "onReceivedClientCertRequest", "requestLoading");
    final WebView view = new WebView(org.robolectric.RuntimeEnvironment.getApplication());
    final Message dontResend = Message.obtain();
    final Message resend = Message.obtain();
    final SslErrorHandler sslHandler = new SslErrorHandler();
    /**
     * The certificate is null because only object identity is compared later, never the contents.
     */
    final SslError sslError = new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://a.test/");
    final WebResourceRequest request = WebViewDart.request(WebResourceRequest.class, "https://a.test/x");
    /**
     * These anonymous objects return fixed values only so that they can be built; the assertions
     * compare them by reference.
     */
    final WebResourceError error = new WebResourceError() {
        public int getErrorCode() { return -2; }
        public CharSequence getDescription() { return "host lookup"; }
    };
    final WebResourceResponse response = new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null);
    final HttpAuthHandler authHandler = new HttpAuthHandler();
    final ClientCertRequest certRequest = new ClientCertRequest() {
        public String[] getKeyTypes() { return null; }
        public java.security.Principal[] getPrincipals() { return null; }
        public String getHost() { return "a.test"; }
        public int getPort() { return 443; }
        public void proceed(java.security.PrivateKey k, java.security.cert.X509Certificate[] c) { }
        public void ignore() { }
        public void cancel() { }
    };

    /**
     * Fires every callback once. shouldOverrideUrlLoading must answer false, leaving the load to
     * the WebView, while Dart still gets requestLoading. The final idle delivers the queued
     * messages.
     */
    void callAll(webview.WebViewClientWrapper client) {
        client.onFormResubmission(view, dontResend, resend);
        client.onReceivedSslError(view, sslHandler, sslError);
        client.onReceivedError(view, request, error);
        client.onReceivedHttpError(view, request, response);
        client.onReceivedLoginRequest(view, "com.google", "ann", "args=1");
        client.onReceivedHttpAuthRequest(view, authHandler, "a.test", "realm");
        client.onReceivedClientCertRequest(view, certRequest);
        assertFalse(client.shouldOverrideUrlLoading(view, request));
        WebViewDart.idle();
    }

    /**
     * Objects must be the same instance that was passed in (==); strings only need to be equal,
     * since they are compared with equals.
     */
    void assertArgs(String channel, Object... expected) {
        List got = dart.got.get(channel);
        assertEquals(expected.length, got.size());
        for (int i = 0; i < expected.length; i++) {
            assertTrue(channel + i, expected[i] == got.get(i) || expected[i] instanceof String && expected[i].equals(got.get(i)));
        }
    }

    @Test
    public void knownClientCallsDart() {
        // client(true) builds a client the Dart side already has registered.
        var client = dart.client(true);
        callAll(client);
        assertArgs("onFormResubmission", client, view, dontResend, resend);
        assertArgs("onReceivedSslError", client, view, sslHandler, sslError);
        // The request-based onReceivedError arrives in Dart as onReceivedRequestError.
        assertArgs("onReceivedRequestError", client, view, request, error);
        assertArgs("onReceivedHttpError", client, view, request, response);
        assertArgs("onReceivedLoginRequest", client, view, "com.google", "ann", "args=1");
        assertArgs("onReceivedHttpAuthRequest", client, view, authHandler, "a.test", "realm");
        assertArgs("onReceivedClientCertRequest", client, view, certRequest);
        assertArgs("requestLoading", client, view, request);
    }

    @Test
    public void unknownClientIsMissing() {
        callAll(dart.client(false));
        assertTrue(dart.got.isEmpty());
        // Eight, one for each message, requestLoading included.
        assertEquals(8, ShadowLog.getLogsForTag("PigeonError").stream().filter(l -> l.msg.startsWith("missing-instance-error")).count());
    }
}
