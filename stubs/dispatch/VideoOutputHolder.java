package dispatch;

import media.VideoDimensions;

/** Stand-in for media3's video sink listener holder. */
public class VideoOutputHolder {
    public final Listener sizeListener;

    public VideoOutputHolder(Listener sizeListener) {
        this.sizeListener = sizeListener;
    }

    public interface Listener {
        void onVideoSizeChanged(VideoDimensions size);
    }
}
