package events;

import analytics.AnalyticsDispatcher;

/** Stand-in for the player's forwarding of a renderer event to its analytics collector. */
public final class EventHelper {
    public static void deliver(Object target, player.PlayerEvent event) {
        AnalyticsDispatcher collector = (AnalyticsDispatcher) target;
        collector.sendEvent(collector.currentEventTime(), event.code, event);
    }
}
