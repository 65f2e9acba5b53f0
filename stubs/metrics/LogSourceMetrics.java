package metrics;

import java.util.List;

/** Stand-in for datatransport's LogSourceMetrics: the dropped-event counts of one log source. */
public class LogSourceMetrics {
    public static int defaultCount;
    public final String source;
    public final List events;

    public LogSourceMetrics(String source, List events) {
        this.source = source;
        this.events = events;
    }
}
