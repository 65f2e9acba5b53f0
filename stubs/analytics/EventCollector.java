package analytics;

import player.PlayerImpl;
import queue.PeriodQueueTracker;

/** Stand-in for media3's DefaultAnalyticsCollector: its player and period-queue tracker. */
public class EventCollector {
    public final PlayerImpl player;
    public final PeriodQueueTracker queueTracker = new PeriodQueueTracker();

    public EventCollector(PlayerImpl player) {
        this.player = player;
    }
}
