package metrics;

/** Stand-in for datatransport's StorageMetrics: bytes used and the most allowed. */
public class StorageMetrics {
    public final long currentBytes;
    public final long maxBytes;

    public StorageMetrics(long currentBytes, long maxBytes) {
        this.currentBytes = currentBytes;
        this.maxBytes = maxBytes;
    }
}
