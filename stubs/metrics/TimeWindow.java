package metrics;

/** Stand-in for datatransport's TimeWindow: the span the metrics cover. */
public class TimeWindow {
    public final long startMs;
    public final long endMs;

    public TimeWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
