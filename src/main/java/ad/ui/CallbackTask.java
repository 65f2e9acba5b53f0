/*
 * Runnable holding a kind code and four object slots; run performs the deferred action the kind
 * selects. Kind 0 loads a URL into an app-info WebView, 1 forwards to a result callback, 2 and 4
 * send native ad event maps, and 3 starts an ad SDK once per bridge through reflection. Kinds 5 to
 * 8 relay WebViewClient callbacks to Flutter over pigeon channels, while 9, 10 and any other value
 * call static network and reward-video helpers. Constructors fill the slots in differing orders
 * and run casts them by kind, so a kind given to a generic constructor must match the slot
 * contents or a ClassCastException follows.
 */
package ad.ui;

import ads.AdBridge;
import ads.PlatformAdView;
import ads.PrivacyConfigHandler;
import ads.ReflectionBridge;
import ads.SigmobNativeView;

import N5.BinaryMessenger;
import N5.ChannelMessenger;
import N5.MethodChannel;

import a6.InstanceManager;
import a6.PigeonVoidReply;
import a6.WebViewClientHolder;
import a6.WebViewClientWrapper;

import android.content.Context;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import cn.coleai.sonar.MainActivity;

import com.alliance.ssp.ad.activity.AppInfoViewActivity;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import S4.AdSdkConfig;
import S4.MathUtils;
import S4.SdkConstants;
import U5.PigeonReply;
import F3.MessageChannel;
import I4.ResultCallback;
import app.media.AdReportManager;
import share.SharePlusHandler;
import a3.ErrorLogger;

import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 回调任务
 */
public final class CallbackTask implements Runnable {
    /**
     * Selects the branch of run; values 0 to 10 have their own case, and any other value, such as
     * the 11 set for reward callbacks, falls to the default.
     */
    public final int kind;

    /**
     * Main object of the action, depending on kind: the activity, callback, bridge, client
     * wrapper, network object or reward ad.
     */
    public final Object first;

    /**
     * Second object: the WebView in kinds 0 and 5 to 8, the result callback in kind 3, the
     * metadata map in kinds 2 and 4, and an extra argument in kind 1 and kinds 9 onward.
     */
    public final Object second;

    /**
     * The X-Requested-With value in kind 0, the app id in kind 3, the event name in kinds 2 and 4,
     * and the first WebView callback argument in kinds 5 to 8.
     */
    public final Object third;

    /**
     * The URL in kind 0, the ad id in kind 3, the ad view in kinds 2 and 4, and the second WebView
     * callback argument in kinds 5 to 8.
     */
    public final Object fourth;

    @Override
    public final void run() {
        // The slots are copied into locals once, and every case below reads these locals instead
        // of the fields.
        Object third = this.third;
        Object second2 = this.second;
        Object fourth = this.fourth;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                AppInfoViewActivity appInfoViewActivity = (AppInfoViewActivity) first;
                int i = AppInfoViewActivity.f;
                appInfoViewActivity.getClass();
                WebView webView = (WebView) second2;
                String str = (String) third;
                String str2 = (String) fourth;
                // The header path is taken only when a non-empty value is given and the activity's
                // b field is 0; otherwise the URL loads with no extra headers.
                if (str != null && !str.isEmpty() && appInfoViewActivity.b == 0) {
                    try {
                        HashMap<String, String> hashMap = new HashMap<>();
                        // The value is URL-encoded as UTF-8 before use, so "a b" becomes "a+b".
                        hashMap.put("X-Requested-With", URLEncoder.encode(str, "UTF-8"));
                        webView.loadUrl(str2, hashMap);
                        return;
                    } catch (Exception e2) {
                        // On failure the error is reported under code "004", and the method
                        // returns without loading the URL at all.
                        new AdReportManager().reportError("004", new StringBuilder("AppInfoViewActivity 001: ").append(e2.getMessage()).toString(), e2);
                        return;
                    }
                }
                webView.loadUrl(str2);
                return;
            case 1:
                ((ResultCallback) first).b.b((String) third, (String) fourth, second2);
                return;
            case 2:
                ((AdBridge) first).listener.a("nativeAdEvent", MapsKt.mapOf(new Pair("view_id", ((SigmobNativeView) fourth).viewId), new Pair("session_id", ((SigmobNativeView) fourth).sessionId), new Pair("event", (String) third), new Pair("metadata", (Map) second2)), null);
                return;
            case 3:
                // The key pairs the app id and ad id, e.g. "A" and "B" give "A:B", so a later
                // start with either id changed is detected.
                String key = ((String) third) + ":" + ((String) fourth);
                ReflectionBridge reflectionBridge = (ReflectionBridge) first;
                Context context = (MainActivity) reflectionBridge.target;
                ResultCallback resultCallback = (ResultCallback) second2;
                // Start happens once per bridge: a repeat with the same key reports initialized
                // again, while a different key is refused with app_id_changed instead of starting
                // a second time.
                if (reflectionBridge.notified) {
                    if (Intrinsics.areEqual(reflectionBridge.slot, key)) {
                        resultCallback.c(MapsKt.mapOf(new Pair("initialized", Boolean.TRUE)));
                        return;
                    } else {
                        resultCallback.b("app_id_changed", "uni-ad can only initialize once per process", null);
                        return;
                    }
                }
                try {
                    int i2 = SdkConstants.b;
                    // Builds the config object reflectively through its no-argument constructor,
                    // then sets the two ids on it by method name before passing it to the static
                    // init.
                    Object m2 = AdSdkConfig.class.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    Intrinsics.checkNotNull(m2);
                    ReflectionBridge.invokeMethod(m2, "setAppId", (String) third);
                    ReflectionBridge.invokeMethod(m2, "setAdId", (String) fourth);
                    ReflectionBridge.invokeStatic("init", context.getApplicationContext(), m2);
                    // The privacy config is a dynamic proxy implementing MathUtils, so every call
                    // made on it is answered by PrivacyConfigHandler.
                    ReflectionBridge.invokeStatic("setPrivacyConfig", Proxy.newProxyInstance(MathUtils.class.getClassLoader(), new Class[]{MathUtils.class}, new PrivacyConfigHandler()));
                    // Turning off personalised ads is best effort: a throw here is swallowed, so
                    // the start still counts as successful.
                    try {
                        ReflectionBridge.invokeStatic("setPersonalAd", context.getApplicationContext(), Boolean.FALSE);
                    } catch (Throwable unused) {
                    }
                    // State is recorded only after init succeeds, so a failed attempt leaves the
                    // bridge free to retry.
                    reflectionBridge.notified = true;
                    reflectionBridge.slot = key;
                    resultCallback.c(MapsKt.mapOf(new Pair("initialized", Boolean.TRUE)));
                    return;
                } catch (Throwable th) {
                    // Any throw during the start clears the state, so a later task can try again,
                    // and the failure is reported as sdk_missing.
                    reflectionBridge.notified = false;
                    reflectionBridge.slot = "";
                    String message = "uni-ad SDK is unavailable";
                    // Message preference is the cause's message, then the throwable's own message,
                    // then the default; e.g. a wrapper whose cause has a null message falls back
                    // to the wrapper's message.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        String message2 = cause.getMessage();
                        if (message2 == null) {
                            message2 = th.getMessage();
                        }
                        if (message2 != null) {
                            message = message2;
                        }
                    } else {
                        String message3 = th.getMessage();
                        if (message3 != null) {
                            message = message3;
                        }
                    }
                    resultCallback.b("sdk_missing", message, null);
                    return;
                }
            case 4:
                ((MethodChannel) ((ReflectionBridge) first).arg).a("nativeAdEvent", MapsKt.mapOf(new Pair("view_id", ((PlatformAdView) fourth).viewId), new Pair("session_id", ((PlatformAdView) fourth).sessionId), new Pair("event", (String) third), new Pair("metadata", (Map) second2)), null);
                return;
            case 5:
                // Kinds 5 to 8 share one pattern: reject null arguments, confirm the wrapper is
                // registered, then send wrapper, WebView and the two callback arguments as a list
                // on the Flutter channel named for that callback.
                PigeonReply pigeonReplyV5 = new PigeonReply(5);
                WebViewClientWrapper webViewClientWrapper = (WebViewClientWrapper) first;
                WebViewClientHolder webViewClientHolder = webViewClientWrapper.a;
                webViewClientHolder.getClass();
                WebView webView2 = (WebView) second2;
                // checkNotNullParameter throws when its value is null, so a null WebView or
                // message stops the relay before anything is sent.
                Intrinsics.checkNotNullParameter(webView2, "viewArg");
                Message message4 = (Message) third;
                Intrinsics.checkNotNullParameter(message4, "dontResendArg");
                Message message5 = (Message) fourth;
                Intrinsics.checkNotNullParameter(message5, "resendArg");
                SharePlusHandler sharePlusHandler = webViewClientHolder.a;
                sharePlusHandler.getClass();
                // When the instance manager's d check fails for the wrapper, the miss is logged
                // and the callback is dropped.
                if (!((InstanceManager) sharePlusHandler.second).d(webViewClientWrapper)) {
                    ErrorLogger.z("missing-instance-error", "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.", "");
                    return;
                }
                ChannelMessenger channelMessenger = sharePlusHandler.getMessageHandler();
                // The list order of wrapper, view, dontResend and resend is the argument order the
                // channel message carries.
                new MessageChannel((BinaryMessenger) sharePlusHandler.first, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", channelMessenger, null, 5).t(CollectionsKt.listOf(webViewClientWrapper, webView2, message4, message5), new PigeonVoidReply(pigeonReplyV5, 21));
                return;
            case 6:
                // Same relay as kind 5, for the SSL error callback, with the handler and the error
                // as the two callback arguments.
                PigeonReply pigeonReplyV52 = new PigeonReply(5);
                WebViewClientWrapper webViewClientWrapper2 = (WebViewClientWrapper) first;
                WebViewClientHolder webViewClientHolder2 = webViewClientWrapper2.a;
                webViewClientHolder2.getClass();
                WebView webView3 = (WebView) second2;
                Intrinsics.checkNotNullParameter(webView3, "viewArg");
                SslErrorHandler sslErrorHandler = (SslErrorHandler) third;
                Intrinsics.checkNotNullParameter(sslErrorHandler, "handlerArg");
                SslError sslError = (SslError) fourth;
                Intrinsics.checkNotNullParameter(sslError, "errorArg");
                SharePlusHandler sharePlusHandler2 = webViewClientHolder2.a;
                sharePlusHandler2.getClass();
                if (!((InstanceManager) sharePlusHandler2.second).d(webViewClientWrapper2)) {
                    ErrorLogger.z("missing-instance-error", "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.", "");
                    return;
                }
                ChannelMessenger channelMessenger2 = sharePlusHandler2.getMessageHandler();
                new MessageChannel((BinaryMessenger) sharePlusHandler2.first, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", channelMessenger2, null, 5).t(CollectionsKt.listOf(webViewClientWrapper2, webView3, sslErrorHandler, sslError), new PigeonVoidReply(pigeonReplyV52, 22));
                return;
            case 7:
                // Same relay as kind 5, for request errors, with the request and the error as the
                // two callback arguments.
                PigeonReply pigeonReplyV53 = new PigeonReply(5);
                WebViewClientWrapper webViewClientWrapper3 = (WebViewClientWrapper) first;
                WebViewClientHolder webViewClientHolder3 = webViewClientWrapper3.a;
                webViewClientHolder3.getClass();
                WebView webView4 = (WebView) second2;
                Intrinsics.checkNotNullParameter(webView4, "webViewArg");
                WebResourceRequest webResourceRequest = (WebResourceRequest) third;
                Intrinsics.checkNotNullParameter(webResourceRequest, "requestArg");
                WebResourceError webResourceError = (WebResourceError) fourth;
                Intrinsics.checkNotNullParameter(webResourceError, "errorArg");
                SharePlusHandler sharePlusHandler3 = webViewClientHolder3.a;
                sharePlusHandler3.getClass();
                if (!((InstanceManager) sharePlusHandler3.second).d(webViewClientWrapper3)) {
                    ErrorLogger.z("missing-instance-error", "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.", "");
                    return;
                }
                ChannelMessenger channelMessenger3 = sharePlusHandler3.getMessageHandler();
                new MessageChannel((BinaryMessenger) sharePlusHandler3.first, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", channelMessenger3, null, 5).t(CollectionsKt.listOf(webViewClientWrapper3, webView4, webResourceRequest, webResourceError), new PigeonVoidReply(pigeonReplyV53, 18));
                return;
            case 8:
                // Same relay as kind 5, for HTTP errors, with the request and the response as the
                // two callback arguments.
                PigeonReply pigeonReplyV54 = new PigeonReply(5);
                WebViewClientWrapper webViewClientWrapper4 = (WebViewClientWrapper) first;
                WebViewClientHolder webViewClientHolder4 = webViewClientWrapper4.a;
                webViewClientHolder4.getClass();
                WebView webView5 = (WebView) second2;
                Intrinsics.checkNotNullParameter(webView5, "webViewArg");
                WebResourceRequest webResourceRequest2 = (WebResourceRequest) third;
                Intrinsics.checkNotNullParameter(webResourceRequest2, "requestArg");
                WebResourceResponse webResourceResponse = (WebResourceResponse) fourth;
                Intrinsics.checkNotNullParameter(webResourceResponse, "responseArg");
                SharePlusHandler sharePlusHandler4 = webViewClientHolder4.a;
                sharePlusHandler4.getClass();
                if (!((InstanceManager) sharePlusHandler4.second).d(webViewClientWrapper4)) {
                    ErrorLogger.z("missing-instance-error", "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.", "");
                    return;
                }
                ChannelMessenger channelMessenger4 = sharePlusHandler4.getMessageHandler();
                new MessageChannel((BinaryMessenger) sharePlusHandler4.first, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", channelMessenger4, null, 5).t(CollectionsKt.listOf(webViewClientWrapper4, webView5, webResourceRequest2, webResourceResponse), new PigeonVoidReply(pigeonReplyV54, 11));
                return;
            case 9:
                // Delegates to the network class's static h with the two strings and the extra
                // object stored by the generic constructor.
                com.sigmob.sdk.base.network.e.h((com.sigmob.sdk.base.network.e) first, (String) third, (String) fourth, (com.sigmob.sdk.base.network.e.a_2) second2);
                return;
            case 10:
                // Like kind 9, but calls the static e with its own extra object type.
                com.sigmob.sdk.base.network.e.e((com.sigmob.sdk.base.network.e) first, (String) third, (String) fourth, (com.sigmob.sdk.base.network.e.b_2) second2);
                return;
            default:
                // The default covers kind 11 and any unmatched kind, calling the reward ad's
                // static j with listener, info, ad and string in that order.
                WindRewardVideoAd.j((com.sigmob.sdk.videoAd.l_2) second2, (WindRewardInfo) fourth, (WindRewardVideoAd) first, (String) third);
                return;
        }
    }

    /**
     * Kind 3 task: the app id and ad id go to third and fourth, the bridge holding the start state
     * to first, and the callback for the outcome to second.
     */
    public CallbackTask(String appId, String adId, ReflectionBridge reflectionBridge, ResultCallback resultCallback) {
        this.kind = 3;
        this.third = appId;
        this.fourth = adId;
        this.first = reflectionBridge;
        this.second = resultCallback;
    }

    /**
     * Kind 0 task; a null or empty requestedWith makes run load the url plainly.
     */
    public CallbackTask(AppInfoViewActivity appInfoViewActivity, String requestedWith, WebView webView, String url) {
        this.kind = 0;
        this.first = appInfoViewActivity;
        this.third = requestedWith;
        this.second = webView;
        this.fourth = url;
    }

    /**
     * The kind comes from the caller; run handles WebViewClient relays as kinds 5 to 8, with obj
     * and obj2 as that callback's own arguments.
     */
    public CallbackTask(WebViewClientWrapper webViewClientWrapper, WebView webView, Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = webViewClientWrapper;
        this.second = webView;
        this.third = obj;
        this.fourth = obj2;
    }

    /**
     * Fixes kind 11, which run handles in its default branch.
     */
    public CallbackTask(com.sigmob.sdk.videoAd.l_2 rewardListener, WindRewardInfo windRewardInfo, WindRewardVideoAd windRewardVideoAd, String str) {
        this.kind = 11;
        this.first = windRewardVideoAd;
        this.second = rewardListener;
        this.third = str;
        this.fourth = windRewardInfo;
    }

    /**
     * Generic layout matching the slot reads of kinds 1, 9 and 10: the strings go to third and
     * fourth, and obj2 goes to second.
     */
    public CallbackTask(Object obj, String str, String str2, Object obj2, int i2) {
        this.kind = i2;
        this.first = obj;
        this.third = str;
        this.fourth = str2;
        this.second = obj2;
    }

    /**
     * Layout for event kinds 2 and 4: the view goes to fourth, the event name to third and the
     * metadata map to second; first must be an AdBridge for kind 2 or a ReflectionBridge for kind
     * 4.
     */
    public CallbackTask(Object obj, io.flutter.plugin.platform.PlatformView adView, String str, Map map, int i2) {
        this.kind = i2;
        this.first = obj;
        this.fourth = adView;
        this.third = str;
        this.second = map;
    }
}
