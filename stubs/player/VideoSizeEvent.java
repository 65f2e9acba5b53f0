package player;

/** Stand-in for media3's video-size ListenerSet event. */
public class VideoSizeEvent {
    public final media.VideoDimensions size;

    public VideoSizeEvent(media.VideoDimensions size) {
        this.size = size;
    }
}
