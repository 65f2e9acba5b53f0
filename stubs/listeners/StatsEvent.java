package listeners;

/** Stand-in for media3's video-disabled analytics event. */
public class StatsEvent {
    public final analytics.EventTime eventTime;
    public final player.DecoderStats stats;
    public final int kind;

    public StatsEvent(analytics.EventTime eventTime, player.DecoderStats stats, int kind) {
        this.eventTime = eventTime;
        this.stats = stats;
        this.kind = kind;
    }
}
