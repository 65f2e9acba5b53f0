package metrics;

import java.util.List;

/** Stand-in for datatransport's ClientMetrics. */
public class DroppedEventStats {
    public final TimeWindow window;
    public final List sources;
    public final GlobalMetrics global;
    public final String appNamespace;

    public DroppedEventStats(TimeWindow window, List sources, GlobalMetrics global, String appNamespace) {
        this.window = window;
        this.sources = sources;
        this.global = global;
        this.appNamespace = appNamespace;
    }
}
