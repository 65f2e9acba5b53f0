package player;

import analytics.AnalyticsDispatcher;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for media3's ExoPlayerImpl: the player state the video events update. */
public class PlayerCore extends PlayerImpl {
    public final AnalyticsDispatcher analyticsCollector = new AnalyticsDispatcher(this);
    /** The component listener forwards renderer events here. */
    public final Object eventTarget = analyticsCollector;
    public final Listeners listeners = new Listeners();
    public media.VideoDimensions videoSize;
    public media.TrackFormat videoFormat;

    /** Stand-in for media3's ListenerSet. */
    public static class Listeners {
        public final List<Listener> all = new CopyOnWriteArrayList<>();

        public void sendEvent(int eventCode, Object event) {
            for (Listener listener : all) {
                listener.onEvent(eventCode, event);
            }
        }
    }

    public interface Listener {
        void onEvent(int eventCode, Object event);
    }
}
