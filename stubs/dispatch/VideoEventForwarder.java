package dispatch;

/** Stand-in for media3's VideoRendererEventListener.EventDispatcher. */
public class VideoEventForwarder {
    /**
     * No handler is kept; media3's dispatcher posts each event through a handler.
     */
    public final player.PlayerCallbacks callbacks;

    public VideoEventForwarder(player.PlayerCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
