package metricsbuild;

import java.util.ArrayList;

/** Stand-in for datatransport's ClientMetrics builder. */
public class DroppedEventStatsBuilder {
    /**
     * Bare fields with no setters or build(), unlike datatransport's builder.
     */
    public Object sourceMetrics = new ArrayList();
    public Object timeWindow;
    public Object globalMetrics;
    public Object appNamespace;
}
