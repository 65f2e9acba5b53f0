package cn.coleai.sonar;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The app's start: the Flutter host activity. It creates the app's own classes and registers them
 * on the engine's channels.
 */
public class MainActivity extends app.channels.ActivityHolder {
    public final FlutterEngine engine = new FlutterEngine();
    /** The link this activity was started with; handed to the Dart side once. */
    public Object initialLink;
    /** webview_flutter's registrar: its instance manager holds the WebViews both sides know. */
    public share.SharePlusHandler webViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        initialLink = data == null ? null : data.toString();
        // The app's own channels: "getInitialLink" on "link", "stitch" on "screenshot",
        // "getEnvironment" on "environment", "getVersion" and "openUrl" on "app".
        new N5.p(engine.platform, "link").setMethodCallHandler(new ads.NativeMethodHandler(this, 0));
        new N5.p(engine.platform, "screenshot").setMethodCallHandler(new ads.NativeMethodHandler(this, 1));
        new N5.p(engine.platform, "environment").setMethodCallHandler(new ads.NativeMethodHandler(this, 2));
        new N5.p(engine.platform, "app").setMethodCallHandler(new ads.NativeMethodHandler(this, 3));
        // webview_flutter: its registrar and platform views; "snapshot" on "webview" answers a JPEG of
        // the WebView it knows as webview_id, at most max_width wide, at jpeg_quality.
        webViews = new share.SharePlusHandler(engine.platform, this, null);
        ads.PlatformViewCreator webViewFactory = new ads.PlatformViewCreator((a6.c_2) webViews.second);
        engine.registerViewFactory("plugins.flutter.io/webview", webViewFactory.codec, webViewFactory::create);
        new N5.p(engine.platform, "webview").setMethodCallHandler((call, reply) -> {
            if ("snapshot".equals(call.a)) {
                Object view = ((a6.c_2) webViews.second).e(((Number) call.a("webview_id")).longValue());
                new ads.ScreenCaptureTask((WebView) view, (I4.i) reply, ((Number) call.a("max_width")).intValue(),
                        ((Number) call.a("jpeg_quality")).intValue(), this).run();
            } else {
                ((I4.i) reply).a();
            }
        });
        // Alipay: "pay" with the order string answers Alipay's result map.
        new N5.p(engine.platform, "alipay").setMethodCallHandler(new plugin.ShareLifecycle(this));
        // Ad bridges: "initialize" and "showRewardVideo" on "sigmob", "gromore" and "uniad"; the native
        // and feed ad views are "sigmob_native" and "uniad_feed", whose events come back on the channel.
        N5.p sigmob = new N5.p(engine.platform, "sigmob");
        ads.AdBridge sigmobBridge = new ads.AdBridge(this, sigmob);
        sigmob.setMethodCallHandler((call, reply) -> {
            I4.i result = (I4.i) reply;
            if ("initialize".equals(call.a)) {
                new ads.SigmobLoadTask(sigmobBridge, (String) call.a("app_id"), (String) call.a("app_key"), result, (String) call.a("app_id")).run();
            } else if ("showRewardVideo".equals(call.a)) {
                new ads.SigmobLoadTask(sigmobBridge, java.util.Objects.toString(call.a("options"), "{}"), (String) call.a("placement_id"), (String) call.a("user_id"), result).run();
            } else {
                result.a();
            }
        });
        ads.PlatformViewCreator sigmobViews = new ads.PlatformViewCreator(sigmobBridge);
        engine.registerViewFactory("sigmob_native", sigmobViews.codec, sigmobViews::create);
        ads.ReflectiveInvoker gromoreHost = new ads.ReflectiveInvoker(this);
        new N5.p(engine.platform, "gromore").setMethodCallHandler((call, reply) -> {
            I4.i result = (I4.i) reply;
            if ("initialize".equals(call.a)) {
                new ads.TaskRunnable(3, (String) call.a("app_id"), gromoreHost, result).run();
            } else if ("showRewardVideo".equals(call.a)) {
                Object amount = call.a("reward_amount");
                new ads.RewardVideoLoader(gromoreHost, (String) call.a("code_id"), (String) call.a("user_id"), (String) call.a("media_extra"),
                        (String) call.a("reward_name"), amount instanceof Number ? ((Number) amount).intValue() : 0, result).run();
            } else {
                result.a();
            }
        });
        N5.p uniad = new N5.p(engine.platform, "uniad");
        ads.ReflectionBridge uniadBridge = new ads.ReflectionBridge(this, uniad);
        uniad.setMethodCallHandler((call, reply) -> {
            I4.i result = (I4.i) reply;
            if ("initialize".equals(call.a)) {
                new ad.ui.CallbackTask((String) call.a("app_id"), (String) call.a("ad_id"), uniadBridge, new I4.ResultCallback(result)).run();
            } else if ("showRewardVideo".equals(call.a)) {
                new ads.AdCallbackTask(uniadBridge, (String) call.a("slot_id"), (String) call.a("user_id"), (String) call.a("extra"), result).run();
            } else {
                result.a();
            }
        });
        ads.PlatformViewCreator uniadViews = new ads.PlatformViewCreator(uniadBridge);
        engine.registerViewFactory("uniad_feed", uniadViews.codec, uniadViews::create);
    }
}
