/*
 * Routes WebView callbacks for several host screens through one WebViewClient, choosing behaviour
 * from a mode number fixed at construction. Each override switches on that mode, casts the host to
 * the matching type, and either handles the event or falls back to the WebViewClient default. Mode
 * 1 works on the host's shared container and locks on it for trace logging, readiness marking,
 * error flags and navigation; it can also answer requests from locally cached files. Mode 0
 * launches non-web schemes as intents and can proxy requests to add a header. Mode 3 loads web
 * URLs with extra headers and asks before opening other apps. Mode 2 only redirects request-based
 * navigation into a nested view of its host.
 */
package ad.ui;

import http.CallFactory;
import http.ClientBuilder;
import http.HttpClient;
import http.Headers;
import http.Protocol;
import http.RequestBuilder;
import http.Response;

import app.media.AdReportManager;
import app.task.ActionRunnable;
import app.web.ChromeClientDispatcher;
import app.web.WebPageContainer;
import app.web.WebPageView;

import localpay.LocalWebPayHolder;
import localpay.LocalWebPayManager;

import logging.AppLogger;

import config.AppHolder;



import trace.TraceSession;

import util.ErrorTracker;
import util.WebUrlHelper;

import dialog.OpenAppListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.datastore.preferences.protobuf.EventLogger;

import com.alipay.sdk.app.H5PayActivity;
import com.alliance.ssp.ad.activity.SAAllianceWebViewActivity;

import io.dcloud.openapi.activity.WebViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * One client serves several host types. The mode picks both the behaviour and the cast of host: 0
 * is SAAllianceWebViewActivity, 1 is WebPageView, 2 is ChromeClientDispatcher and 3 is
 * WebViewActivity. A host that does not match its mode fails with ClassCastException. Any other
 * mode falls through to the WebViewClient defaults.
 */
public final class MultiWebViewClient extends WebViewClient {
    /**
     * The screen these callbacks act on. Its runtime type is never checked; it is cast on every
     * use according to mode.
     */
    public final Object host;
    /**
     * Selects the branch in every override. It is final, so one instance keeps one behaviour for
     * its whole life.
     */
    public final int mode;

    /**
     * Stores both values without validation, so a host that does not match the mode only fails
     * when the first callback for that mode casts it.
     */
    public MultiWebViewClient(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Mode 1 skips super entirely. Mode 3 calls super first and then updates the back button.
        switch (mode) {
            case 0:
                super.onPageFinished(webView, url);
                return;
            case 1:
                WebPageContainer payHandler = ((WebPageView) this.host).container;
                // Locks on the container, as the other mode 1 callbacks do, so logging, readiness
                // and the refresh button change together with the container's other users.
                synchronized (payHandler) {
                    TraceSession traceSession = payHandler.trace;
                    StringBuilder messageBuilder = new StringBuilder();
                    // The event payload is elapsed milliseconds, a pipe, then the described URL;
                    // for example an elapsedRealtime of 5000 gives "5000|" followed by the output
                    // of describeUrl.
                    messageBuilder.append(SystemClock.elapsedRealtime());
                    messageBuilder.append("|");
                    messageBuilder.append(WebUrlHelper.describeUrl(url));
                    EventLogger.logEvent(traceSession, "biz", "h5ldd", messageBuilder.toString());
                    payHandler.markReady();
                    ((WebPageView) this.host).getRefreshButton().setVisibility(View.VISIBLE);
                }
                return;
            // INVISIBLE rather than GONE keeps the back button's layout space, so the toolbar does
            // not shift when history appears or disappears.
            case 3:
                super.onPageFinished(webView, url);
                ((WebViewActivity) this.host).backButton.setVisibility(webView.canGoBack() ? View.VISIBLE : View.INVISIBLE);
                return;
            default:
                super.onPageFinished(webView, url);
                return;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        switch (mode) {
            case 0:
                super.onPageStarted(webView, url, bitmap);
                return;
            case 1:
                WebPageContainer payHandler = ((WebPageView) this.host).container;
                synchronized (payHandler) {
                    TraceSession traceSession = payHandler.trace;
                    StringBuilder messageBuilder = new StringBuilder();
                    messageBuilder.append(SystemClock.elapsedRealtime());
                    messageBuilder.append("|");
                    messageBuilder.append(WebUrlHelper.describeUrl(url));
                    // The "h5ld" event marks the start of a load. onPageFinished logs the same
                    // payload format under "h5ldd".
                    EventLogger.logEvent(traceSession, "biz", "h5ld", messageBuilder.toString());
                    if (!TextUtils.isEmpty(url) && !url.endsWith(".apk")) {
                        payHandler.markReady();
                    }
                }
                // super runs after the lock is released, so the default handling never holds the
                // container.
                super.onPageStarted(webView, url, bitmap);
                return;
            default:
                super.onPageStarted(webView, url, bitmap);
                return;
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String errorMessage, String url) {
        switch (mode) {
            case 0:
                super.onReceivedError(webView, errorCode, errorMessage, url);
                return;
            case 1:
                WebPageContainer webPayHandler = ((WebPageView) this.host).container;
                synchronized (webPayHandler) {
                    // The flag is set under the container lock, so other code that locks the
                    // container sees it together with the logged error.
                    webPayHandler.loadError = true;
                    EventLogger.logError(webPayHandler.trace, "net", "webError", "onReceivedError:" + errorCode + "|" + url);
                    ((WebPageView) this.host).getRefreshButton().setVisibility(View.VISIBLE);
                }
                super.onReceivedError(webView, errorCode, errorMessage, url);
                return;
            default:
                super.onReceivedError(webView, errorCode, errorMessage, url);
                return;
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (mode) {
            case 0:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                break;
            // Mode 1 neither calls super nor resolves the handler here. The handler goes to an
            // ActionRunnable with action code 4 on the UI thread, and that runnable must proceed
            // or cancel it.
            case 1:
                WebPageContainer payHandler = ((WebPageView) this.host).container;
                synchronized (payHandler) {
                    Activity activity = payHandler.activity;
                    // Without an activity, nothing is logged and the handler is passed nowhere.
                    if (activity != null) {
                        EventLogger.logError(payHandler.trace, "net", "SSLError", "2-" + sslError);
                        activity.runOnUiThread(new ActionRunnable(payHandler, activity, sslErrorHandler, 4));
                    }
                }
                break;
            // Mode 3 cancels the load outright. The null check covers a missing handler.
            case 3:
                if (sslErrorHandler != null) {
                    sslErrorHandler.cancel();
                }
                break;
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                break;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        switch (mode) {
            case 0:
                return super.shouldInterceptRequest(webView, url);
            case 1:
                ((WebPageView) this.host).container.getClass();
                // The local cache is read from a process-wide holder. When it is disabled, or no
                // file matches, null is returned and WebView loads the URL from the network.
                LocalWebPayManager localWebPayManager = LocalWebPayHolder.instance;
                boolean enabled = localWebPayManager.isEnabled();
                WebResourceResponse webResourceResponse = null;
                if (enabled) {
                    String localFilePath = "";
                    if (localWebPayManager.isEnabled()) {
                        // Look up the cached file by the URL without its query string
                        String pathKey = url;
                        int queryIndex;
                        if (!TextUtils.isEmpty(url) && (queryIndex = url.indexOf('?')) != -1) {
                            pathKey = url.substring(0, queryIndex);
                        }
                        // A map hit is a path relative to rootDir, joined with "/"; for example
                        // rootDir "/data/cache" and value "a.js" give "/data/cache/a.js".
                        if (!TextUtils.isEmpty(localWebPayManager.fileMap.get(pathKey))) {
                            StringBuilder pathBuilder = new StringBuilder();
                            pathBuilder.append(localWebPayManager.rootDir);
                            pathBuilder.append("/");
                            pathBuilder.append(localWebPayManager.fileMap.get(pathKey));
                            localFilePath = pathBuilder.toString();
                        } else {
                            StringBuilder missingMessage = new StringBuilder();
                            missingMessage.append("getLocalFilePath get null, url：");
                            missingMessage.append(url);
                            AppLogger.info("LocalWebPayManager", missingMessage.toString());
                        }
                    }
                    StringBuilder resultMessage = new StringBuilder();
                    resultMessage.append("getLocalFilePath result:");
                    resultMessage.append(localFilePath);
                    AppLogger.info("LocalWebPayManager", resultMessage.toString());
                    // An empty path means the cache was disabled or the key was missing; a missing
                    // file on disk is treated the same way.
                    if (!TextUtils.isEmpty(localFilePath)) {
                        File file = new File(localFilePath);
                        if (file.exists()) {
                            try {
                                FileInputStream fileInputStream = new FileInputStream(file);
                                // The MIME type comes from the text after the last dot, so "a.js"
                                // is looked up as "js". With no dot, lastIndexOf returns -1 and
                                // the whole path is used as the extension.
                                String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(localFilePath.substring(localFilePath.lastIndexOf(".") + 1));
                                HashMap responseHeaders = new HashMap();
                                // Allows pages from any origin to read the cached response.
                                responseHeaders.put("Access-Control-Allow-Origin", "*");
                                // The encoding is always reported as UTF-8, whatever the file
                                // holds.
                                webResourceResponse = new WebResourceResponse(mimeTypeFromExtension, "UTF-8", fileInputStream);
                                webResourceResponse.setResponseHeaders(responseHeaders);
                            } catch (Throwable th) {
                                AppLogger.error(th);
                            }
                        }
                    }
                    // Only hits are logged under "mspl"; misses were already logged by the lookup
                    // above.
                    if (webResourceResponse != null) {
                        StringBuilder hitMessage = new StringBuilder();
                        hitMessage.append("shouldInterceptRequest return not null, url=");
                        hitMessage.append(url);
                        AppLogger.info("mspl", hitMessage.toString());
                    }
                }
                return webResourceResponse;
            case 2:
                return super.shouldInterceptRequest(webView, url);
            default:
                return super.shouldInterceptRequest(webView, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        CharSequence appLabel;
        Intent intent;
        switch (mode) {
            case 0:
                SAAllianceWebViewActivity allianceActivity = (SAAllianceWebViewActivity) this.host;
                Uri uri = Uri.parse(url);
                // Anything that is not http or https, including a URL with no scheme, is treated
                // as an intent URI and never loaded in the page.
                if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
                    AppHolder.instance.getClass();
                    try {
                        // URI_INTENT_SCHEME parses "intent:" URIs into full intents.
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        // BROWSABLE plus cleared component and selector limit the launch to
                        // activities that accept browsable links, instead of a target named inside
                        // the URI.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        // The intent is only started if some activity resolves it; otherwise
                        // nothing opens, but the URL is still consumed.
                        if (intent.resolveActivity(allianceActivity.getPackageManager()) != null) {
                            allianceActivity.startActivity(intent);
                            int activityLogLevel = SAAllianceWebViewActivity.logLevel;
                        }
                    } catch (URISyntaxException e) {
                        AdReportManager adReportManager = new AdReportManager();
                        StringBuilder messageBuilder = new StringBuilder("SAAllianceWebViewActivity 001: ");
                        messageBuilder.append(e.getMessage());
                        adReportManager.reportError("004", messageBuilder.toString(), e);
                    } catch (Exception e) {
                        e.getMessage();
                        AdReportManager adReportManager = new AdReportManager();
                        StringBuilder messageBuilder = new StringBuilder("SAAllianceWebViewActivity 005: ");
                        messageBuilder.append(e.getMessage());
                        adReportManager.reportError("004", messageBuilder.toString(), e);
                    }
                    // Returning true stops WebView from trying to load the non-web URL itself.
                    return true;
                }
                if ("http".equals(uri.getScheme()) && "https".equals(uri.getScheme())) {
                    webView.loadUrl(url);
                }
                // Returning false lets WebView load http and https URLs normally.
                return false;
            case 1:
                WebPageContainer payHandler = ((WebPageView) this.host).container;
                synchronized (payHandler) {
                    // An empty URL skips the whole block and goes to the default handling after
                    // the lock is released.
                    if (!TextUtils.isEmpty(url)) {
                        H5PayActivity h5PayActivity = payHandler.activity;
                        // Without an activity the URL is consumed and nothing loads.
                        if (h5PayActivity == null) {
                            return true;
                        }
                        // The helper gets the first chance; a true result means it already handled
                        // the URL.
                        if (WebUrlHelper.tryOpenExternal(h5PayActivity, url, payHandler.trace)) {
                            return true;
                        }
                        // 17 is the length of the bridge prefix, so the prefix followed by "foo"
                        // passes "foo" to handleBridgeCall.
                        if (url.startsWith("alipayjsbridge://")) {
                            payHandler.handleBridgeCall(url.substring(17));
                        } else if (TextUtils.equals(url, "sdklite://h5quit")) {
                            payHandler.finishPay(false);
                        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            try {
                                Intent viewIntent = new Intent();
                                viewIntent.setAction("android.intent.action.VIEW");
                                viewIntent.setData(Uri.parse(url));
                                h5PayActivity.startActivity(viewIntent);
                            } catch (Throwable th) {
                                TraceSession traceSession = payHandler.trace;
                                if (traceSession != null) {
                                    String simpleName = th.getClass().getSimpleName();
                                    ErrorTracker errorTracker = traceSession.tracker;
                                    errorTracker.getClass();
                                    errorTracker.record("biz", simpleName, ErrorTracker.stackTraceOf(th));
                                }
                            }
                        } else {
                            // Web URLs go to the JS bridge rather than to WebView navigation;
                            // every non-empty URL in this mode returns true.
                            payHandler.jsBridge.call(url);
                        }
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(webView, url);
            case 3:
                String lowerUrl = "";
                if (!TextUtils.isEmpty(url)) {
                    lowerUrl = url.toLowerCase(Locale.ENGLISH);
                }
                if (TextUtils.isEmpty(lowerUrl) || url.startsWith("streamapp://") || lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://") || lowerUrl.contains("streamapp://")) {
                    webView.loadUrl(url, ((WebViewActivity) this.host).extraHeaders);
                    ((WebViewActivity) this.host).loaded = true;
                    return true;
                }
                if (!TextUtils.isEmpty(lowerUrl)) {
                    // Schemes listed by the activity are handed straight to the system
                    Iterator schemeIterator = ((WebViewActivity) this.host).externalSchemes.iterator();
                    while (schemeIterator.hasNext()) {
                        // Each listed scheme is matched with a trailing colon; an entry "tel"
                        // matches "tel:123" but not "telx:1". A failed launch is swallowed, and
                        // the URL is still consumed.
                        if (lowerUrl.startsWith(((String) schemeIterator.next()) + ":")) {
                            try {
                                Intent schemeIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                schemeIntent.setSelector(null);
                                schemeIntent.setComponent(null);
                                schemeIntent.addCategory("android.intent.category.BROWSABLE");
                                ((WebViewActivity) this.host).startActivity(schemeIntent);
                                return true;
                            } catch (Exception e) {
                                return true;
                            }
                        }
                    }
                }
                try {
                    if (lowerUrl.startsWith("intent://")) {
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                    } else {
                        intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    }
                    PackageManager packageManager = ((WebViewActivity) this.host).getPackageManager();
                    // If no activity resolves the intent, no dialog appears and the URL is
                    // dropped.
                    List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
                    if (resolveInfos != null && resolveInfos.size() > 0) {
                        String message = "即将打开\"Android system\"应用, \n立即打开?";
                        // The app's label is shown only when exactly one activity resolves; with
                        // several, the generic system-app message stays.
                        if (1 == resolveInfos.size()) {
                            appLabel = resolveInfos.get(0).loadLabel(packageManager);
                        } else {
                            appLabel = "";
                        }
                        if (!TextUtils.isEmpty(appLabel)) {
                            StringBuilder messageBuilder = new StringBuilder();
                            messageBuilder.append("即将打开\"");
                            messageBuilder.append((Object) appLabel);
                            messageBuilder.append("\"应用, \n立即打开?");
                            message = messageBuilder.toString();
                        }
                        // The positive button hands the intent to OpenAppListener along with this
                        // client; the negative button only dismisses.
                        new AlertDialog.Builder((WebViewActivity) this.host).setMessage(message).setPositiveButton("打开", new OpenAppListener(this, intent)).setNegativeButton("取消", null).create().show();
                    }
                } catch (Exception e) {
                }
                // Every non-empty, non-web URL in mode 3 is consumed, whether or not anything
                // opened.
                return true;
            default:
                return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.mode) {
            case 0:
                String requestedWith = ((SAAllianceWebViewActivity) this.host).requestedWith;
                WebResourceResponse interceptedResponse = null;
                // The request is proxied only when the activity has a non-empty requestedWith
                // value and requestMode is 0; otherwise WebView fetches it as usual.
                if (requestedWith != null && !requestedWith.isEmpty() && ((SAAllianceWebViewActivity) this.host).requestMode == 0) {
                    String headerValue = ((SAAllianceWebViewActivity) this.host).requestedWith;
                    try {
                        // A new client is built for each request, pinned to HTTP/1.1, and does not
                        // follow redirects, so a 3xx comes back unfollowed.
                        ClientBuilder clientBuilder = new ClientBuilder();
                        clientBuilder.followRedirects = false;
                        clientBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
                        HttpClient httpClient = new HttpClient(clientBuilder);
                        RequestBuilder requestBuilder = new RequestBuilder();
                        requestBuilder.url(webResourceRequest.getUrl().toString());
                        // WebView's own request headers are copied first, so the set call below
                        // replaces any X-Requested-With they carried.
                        for (Map.Entry<String, String> entry : webResourceRequest.getRequestHeaders().entrySet()) {
                            requestBuilder.header(entry.getKey(), entry.getValue());
                        }
                        if (headerValue != null && !headerValue.isEmpty()) {
                            requestBuilder.headers.set("X-Requested-With", headerValue);
                        }
                        // The call runs synchronously; WebView calls this overload off the UI
                        // thread.
                        Response response = CallFactory.newCall(httpClient, requestBuilder.build()).execute();
                        String contentType = response.header("Content-Type", null);
                        String mimeType = "";
                        String encoding = "";
                        // For "text/html; charset=UTF-8" this gives mimeType "text/html" and
                        // encoding "UTF-8". Only the second segment is checked for a charset, and
                        // with no Content-Type both stay empty.
                        if (contentType != null) {
                            String[] contentTypeParts = contentType.split(";");
                            mimeType = contentTypeParts[0].trim();
                            if (contentTypeParts.length > 1 && contentTypeParts[1].contains("charset=")) {
                                encoding = contentTypeParts[1].split("=")[1].trim();
                            }
                        }
                        HashMap responseHeaders = new HashMap();
                        Headers headers = response.headers;
                        headers.getClass();
                        // A case-insensitive set merges repeated header names, so each name
                        // becomes a single map entry however often it occurs.
                        TreeSet headerNames = new TreeSet(String.CASE_INSENSITIVE_ORDER);
                        int headerCount = headers.size();
                        for (int index = 0; index < headerCount; index++) {
                            headerNames.add(headers.name(index));
                        }
                        Iterator nameIterator = Collections.unmodifiableSet(headerNames).iterator();
                        while (nameIterator.hasNext()) {
                            String headerName = (String) nameIterator.next();
                            responseHeaders.put(headerName, response.header(headerName, null));
                        }
                        // Android rejects 3xx status codes and empty reason phrases in this
                        // constructor. Such responses land in the catch below, and the request
                        // takes the default path.
                        interceptedResponse = new WebResourceResponse(mimeType, encoding, response.code, response.message, responseHeaders, response.body.source().inputStream());
                    } catch (Exception e) {
                    }
                    // Any exception leaves the response null, so the request falls through to
                    // super and WebView loads it itself.
                    if (interceptedResponse != null) {
                        return interceptedResponse;
                    }
                }
                return super.shouldInterceptRequest(webView, webResourceRequest);
            default:
                return super.shouldInterceptRequest(webView, webResourceRequest);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.mode) {
            // The host's nested activity field loads the URL in its own view. Returning true stops
            // the outer WebView from navigating.
            case 2:
                ((io.flutter.plugins.urllauncher.WebViewActivity) ((ChromeClientDispatcher) this.host).host).c.loadUrl(webResourceRequest.getUrl().toString());
                return true;
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }
}
