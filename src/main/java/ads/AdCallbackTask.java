/*
 * A Runnable that does one of three jobs, chosen through kind by its constructor. Kind 0 loads a
 * reward ad entirely by reflection and reports any exception during setup with code load_failed.
 * Kinds 1 and 2 forward a WebView login request or an HTTP authentication request as a message on
 * a named channel. The six shared fields hold different values for each kind, so each constructor
 * and its case in run must agree on which field holds what.
 */
package ads;

import a6.D_2;
import a6.V_2;

import android.app.Activity;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import cn.coleai.sonar.MainActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdCallbackTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final String firstString;
    public final String secondString;
    public final Object payload;
    public final Object callback;

    /**
     * Kind 0: payload carries the extra string and callback carries the result callback.
     */
    public AdCallbackTask(ReflectionBridge owner, String slotId, String userId, String extra, I4.i resultCallback) {
        this.kind = 0;
        this.owner = owner;
        this.firstString = slotId;
        this.secondString = userId;
        this.payload = extra;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ReflectionBridge bridge = (ReflectionBridge) this.owner;
                String slotId = this.firstString;
                String userId = this.secondString;
                String extra = (String) this.payload;
                I4.i resultCallback = (I4.i) this.callback;
                try {
                    // One settled flag and one resultCallback are handed to both listener proxies,
                    // so the two share settlement state. rewarded goes only to the reward
                    // listener.
                    AtomicBoolean settled = new AtomicBoolean(false);
                    Ref.BooleanRef rewarded = new Ref.BooleanRef();
                    Class[] constructorTypes = {Activity.class};
                    // The reward ad is constructed with the activity held in bridge.target, which
                    // must be a MainActivity.
                    Object rewardAd = V4.a_2.class.getDeclaredConstructor(constructorTypes).newInstance((MainActivity) bridge.target);
                    Object rewardListener = ReflectionBridge.createProxy("io.dcloud.ads.core.v2.reward.DCRewardAdListener", new RewardAdListener(rewarded, bridge, settled, resultCallback, 1));
                    ReflectionBridge.invokeMethod(rewardAd, "setRewardAdListener", rewardListener);
                    Object builder = T4.a_2.class.getDeclaredConstructor().newInstance();
                    ReflectionBridge.invokeMethod(builder, "adpid", slotId);
                    ReflectionBridge.invokeMethod(builder, "userId", userId);
                    ReflectionBridge.invokeMethod(builder, "extra", extra);
                    // The builder's setters all run before build. A null slot is turned into an
                    // exception so that it reaches the catch below.
                    Object slot = ReflectionBridge.invokeMethod(builder, "build");
                    if (slot == null) {
                        throw new IllegalStateException("DCloudAdSlot.Builder.build returned null");
                    }
                    Object loadListener = ReflectionBridge.createProxy("io.dcloud.ads.core.v2.reward.DCRewardAdLoadListener", new RewardAdListener(bridge, rewardAd, settled, resultCallback, 2));
                    // load is called last, after the reward listener is attached and the slot is
                    // built.
                    ReflectionBridge.invokeMethod(rewardAd, "load", slot, loadListener);
                } catch (Throwable throwable) {
                    // The cause's message is preferred because exceptions from the reflective
                    // constructor calls arrive wrapped in InvocationTargetException. The order is
                    // the cause's message, then the exception's own message, then fixed text.
                    Throwable cause = throwable.getCause();
                    String message;
                    if (cause == null || (message = cause.getMessage()) == null) {
                        message = throwable.getMessage();
                        if (message == null) {
                            message = "uni-ad load failed";
                        }
                    }
                    resultCallback.b("load_failed", message, null);
                }
                break;
            }
            case 1: {
                U5.a_2 reply = new U5.a_2(5);
                V_2 client = (V_2) this.owner;
                a6.m_2 registrar = client.a;
                WebView view = (WebView) this.callback;
                String realm = this.firstString;
                String args = (String) this.payload;
                share.SharePlusHandler api = registrar.a;
                // When api.second's d check rejects client, the missing-instance error is passed
                // to a3.b_2.z and nothing is sent on the channel.
                if (!((a6.c_2) api.second).d(client)) {
                    a3.b_2.z("missing-instance-error",
                            "Callback to `WebViewClient.onReceivedLoginRequest` failed because native instance was not in the instance manager.",
                            "");
                } else {
                    // The list fixes the order in which arguments are sent: client, view, realm,
                    // account, args.
                    N5.l_2 codec = api.getMessageHandler();
                    new F3.c_2((N5.f_2) api.first,
                            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedLoginRequest", codec,
                            null, 5).t(CollectionsKt.listOf(client, view, realm, this.secondString, args), new D_2(reply, 13));
                }
                break;
            }
            case 2: {
                U5.a_2 reply = new U5.a_2(5);
                V_2 client = (V_2) this.owner;
                a6.m_2 registrar = client.a;
                WebView view = (WebView) this.payload;
                // Here payload holds the WebView and callback holds the HttpAuthHandler, the
                // reverse of kind 1.
                HttpAuthHandler handler = (HttpAuthHandler) this.callback;
                String host = this.firstString;
                String realm = this.secondString;
                share.SharePlusHandler api = registrar.a;
                if (!((a6.c_2) api.second).d(client)) {
                    a3.b_2.z("missing-instance-error",
                            "Callback to `WebViewClient.onReceivedHttpAuthRequest` failed because native instance was not in the instance manager.",
                            "");
                } else {
                    N5.l_2 codec = api.getMessageHandler();
                    // The arguments are sent in the order client, view, handler, host, realm.
                    new F3.c_2((N5.f_2) api.first,
                            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest",
                            codec, null, 5).t(CollectionsKt.listOf(client, view, handler, host, realm), new D_2(reply, 20));
                }
                break;
            }
        }
    }

    /**
     * Constructor for HTTP authentication request callback.
     */
    public AdCallbackTask(V_2 owner, WebView webView, HttpAuthHandler handler, String host, String realm) {
        this.kind = 2;
        this.owner = owner;
        this.payload = webView;
        this.callback = handler;
        this.firstString = host;
        this.secondString = realm;
    }

    /**
     * Constructor for the WebView login request callback.
     */
    public AdCallbackTask(V_2 owner, WebView webView, String realm, String account, String args) {
        // Kind 1 stores the WebView in callback and the login arguments in payload, matching case
        // 1 of run.
        this.kind = 1;
        this.owner = owner;
        this.callback = webView;
        this.firstString = realm;
        this.secondString = account;
        this.payload = args;
    }
}
