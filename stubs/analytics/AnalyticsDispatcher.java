package analytics;

import android.os.SystemClock;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import player.PlayerImpl;
import source.MediaPeriodKey;

/** Stand-in for media3's DefaultAnalyticsCollector: stamps events with an EventTime and hands them to its listeners. */
public class AnalyticsDispatcher extends EventCollector {
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public AnalyticsDispatcher(PlayerImpl player) {
        super(player);
    }

    public EventTime currentEventTime() {
        return eventTimeFor((MediaPeriodKey) queueTracker.currentPeriod);
    }

    public EventTime eventTimeFor(MediaPeriodKey periodId) {
        // Holds only the clock time and period; media3's EventTime also carries the timeline,
        // window index and playback positions.
        return new EventTime(SystemClock.elapsedRealtime(), periodId);
    }

    public void sendEvent(EventTime eventTime, int eventCode, Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(eventTime, eventCode, event);
        }
    }

    public interface Listener {
        void onEvent(EventTime eventTime, int eventCode, Object event);
    }
}
