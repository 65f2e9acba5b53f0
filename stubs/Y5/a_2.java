package Y5;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

/**
 * Stand-in for the merged platform views (R8 name Y5.a): video_player's view, a surface the player
 * draws on, and webview_flutter's wrapper of a plain View.
 */
public class a_2 implements io.flutter.plugin.platform.PlatformView {
    private final View view;
    private final g0.n_2 player;

    public a_2(Context context, g0.n_2 player) {
        this.player = player;
        SurfaceView surface = new SurfaceView(context);
        player.setVideoSurfaceView(surface);
        this.view = surface;
    }

    public a_2(View view) {
        this.view = view;
        this.player = null;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void dispose() {
        if (player != null) {
            player.setVideoSurfaceView(null);
        }
    }
}
