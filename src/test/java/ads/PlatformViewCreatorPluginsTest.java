/*
 * Registers PlatformViewCreator factories on a FlutterEngine and checks the views it makes. A
 * video player found by id hands over its SurfaceView and drops it on dispose. A web view is
 * looked up by its instance id, and anything that is not a View, or a null argument, throws
 * IllegalStateException.
 */
package ads;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.LongSparseArray;
import android.view.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformViewCreatorPluginsTest {
    final io.flutter.embedding.engine.FlutterEngine engine = new io.flutter.embedding.engine.FlutterEngine();
    final Context context = org.robolectric.RuntimeEnvironment.getApplication();

    @Test
    public void videoView() {
        SurfaceView[] surface = new SurfaceView[1];
        LongSparseArray players = new LongSparseArray();
        // Player 7's callback stores the surface it receives, so disposing the view must set it
        // back to null.
        players.put(7L, new X5.w(view -> surface[0] = view));
        PlatformViewCreator creator = new PlatformViewCreator(new D5.t_2(players, 0));
        engine.registerViewFactory("video", creator.codec, creator::create);
        // The creation parameters name player 7, encoded with the creator's own codec.
        var view = engine.createView(context, "video", 1, creator.codec.encodeMessage(new X5.r_2(7)));
        assertSame(surface[0], view.getView());
        view.dispose();
        assertNull(surface[0]);
    }

    @Test
    public void webViewById() {
        a6.c_2 instances = (a6.c_2) new testing.WebViewDart("").registrar.second;
        View webView = new android.webkit.WebView(context);
        PlatformViewCreator creator = new PlatformViewCreator(instances);
        engine.registerViewFactory("webview", creator.codec, creator::create);
        // The registry's id fits in an int here, which is what the web view factory is sent.
        int id = (int) instances.addHostCreatedInstance(webView);
        assertSame(webView, engine.createView(context, "webview", 2, creator.codec.encodeMessage(id)).getView());
        // An id that maps to a non-view object is refused at creation time.
        int other = (int) instances.addHostCreatedInstance("not a view");
        assertThrows(IllegalStateException.class, () -> engine.createView(context, "webview", 3, creator.codec.encodeMessage(other)));
        // Null creation arguments are refused too.
        assertThrows(IllegalStateException.class, () -> creator.create(context, 4, null));
    }
}
