package g0;

import android.view.SurfaceView;

/** Stand-in for media3's ExoPlayer (R8 name g0.n): what the video view needs of it. */
public interface n_2 {
    void setVideoSurfaceView(SurfaceView view);
}
