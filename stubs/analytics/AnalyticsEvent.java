package analytics;

/** Stand-in for a merged analytics ListenerSet event; kind names the callback. */
public class AnalyticsEvent {
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
