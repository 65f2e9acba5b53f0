package dispatch;

/** Stand-in for media3's MediaSourceEventListener.EventDispatcher. */
public class EventDispatcher {
    /**
     * Only the window index is kept here; media3's dispatcher also holds a period id and
     * listeners.
     */
    public final int windowIndex;

    public EventDispatcher(int windowIndex) {
        this.windowIndex = windowIndex;
    }
}
