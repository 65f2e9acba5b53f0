package player;

/** Stand-in for media3's MediaPeriodQueue (its analytics collector). */
public class AnalyticsForwarder {
    public final analytics.EventCollector collector;

    public AnalyticsForwarder(analytics.EventCollector collector) {
        this.collector = collector;
    }
}
