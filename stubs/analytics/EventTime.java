package analytics;

/** Stand-in for media3's AnalyticsListener.EventTime. */
public class EventTime {
    public final long realtimeMs;
    public final source.MediaPeriodKey periodId;

    /**
     * Media3's EventTime also holds timeline, window and positions.
     */
    public EventTime(long realtimeMs, source.MediaPeriodKey periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
