/*
 * Checks two paths to the Dart side. A registered JavaScriptChannel posts messages through a fake
 * registrar. Kind 5 sends a keyboard-open state over the keyboard channel, preceded by a log
 * message when logging is enabled.
 */
package dispatch;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import testing.WebViewDart;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskPluginsTest {
    @Test
    public void javaScriptChannelPosts() {
        WebViewDart dart = new WebViewDart("JavaScriptChannel", "postMessage");
        var channel = new webview.JavaScriptChannel(new webview.ChannelProxyApi(dart.registrar));
        ((a6.c_2) dart.registrar.second).addHostCreatedInstance(channel);
        channel.postMessage("hello");
        // This second channel shares the api but was never registered, and its post must not
        // replace the recorded hello.
        new webview.JavaScriptChannel(channel.api).postMessage("lost");
        WebViewDart.idle();
        List got = dart.got.get("postMessage");
        assertSame(channel, got.get(0));
        assertEquals("hello", got.get(1));
    }

    @Test
    public void keyboardOpened() {
        var engine = new io.flutter.embedding.engine.FlutterEngine();
        List<N5.m_2> calls = new ArrayList<>();
        new N5.p(engine.dart, "keyboard").setMethodCallHandler((call, result) -> calls.add(call));
        new N5.p(engine.dart, "log").setMethodCallHandler((call, result) -> calls.add(call));
        app.task.LogState.enabled = true;
        app.task.LogState.channel = new N5.p(engine.platform, "log");
        var state = new keyboard.LogChannelState(2f, new N5.p(engine.platform, "keyboard"));
        state.keyboardHeight = 5f;
        Object binding = new embedding.ActivityAccessImpl(Robolectric.buildActivity(app.channels.ActivityHolder.class).setup().get());
        new DispatchTask(binding, state, 5).run();
        // Because LogState.enabled is true, the log message is sent before the keyboard call.
        assertEquals(List.of("log", "Sending new keyboard state: open"), List.of(calls.get(0).a, calls.get(0).a("message")));
        assertEquals(List.of("keyboardOpened", "Open", 0.0), List.of(calls.get(1).a, calls.get(1).a("status"), calls.get(1).a("keyboardHeight")));
        app.task.LogState.enabled = false;
        state.channel = null;
        // With the channel cleared, the dispatch throws before sending anything, so the call count
        // stays at two.
        assertThrows(IllegalStateException.class, () -> new DispatchTask(binding, state, 5).run());
        assertEquals(2, calls.size());
    }
}
