package testing;

import java.util.*;

/** Plays Dart for webview_flutter: a registrar on a fresh engine and the decoded messages Dart got per method of api. */
public final class WebViewDart {
    public final io.flutter.embedding.engine.FlutterEngine engine = new io.flutter.embedding.engine.FlutterEngine();
    public final share.SharePlusHandler registrar = new share.SharePlusHandler(engine.platform, org.robolectric.RuntimeEnvironment.getApplication(), null);
    public final Map<String, List> got = new HashMap<>();

    public WebViewDart(String api, String... methods) {
        for (String name : methods) {
            engine.dart.setMessageHandler("dev.flutter.pigeon.webview_flutter_android." + api + "." + name, (message, reply) -> {
                got.put(name, (List) registrar.getMessageHandler().decodeMessage(message));
                reply.reply(registrar.getMessageHandler().encodeMessage(new ArrayList()));
            });
        }
    }

    /** A WebViewClient of this registrar, known to the instance manager or not. */
    public webview.WebViewClientWrapper client(boolean known) {
        webview.WebViewClientWrapper client = new webview.WebViewClientWrapper(new webview.WebViewClientApi(registrar));
        if (known) {
            ((a6.c_2) registrar.second).addHostCreatedInstance(client);
        }
        return client;
    }

    /** An interface instance whose getUrl answers url; other methods answer null. */
    public static <T> T request(Class<T> type, String url) {
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type},
                (p, m, a) -> m.getName().equals("getUrl") ? android.net.Uri.parse(url) : null));
    }

    public static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
