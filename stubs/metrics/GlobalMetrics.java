package metrics;

/** Stand-in for datatransport's GlobalMetrics. */
public class GlobalMetrics {
    public final StorageMetrics storage;

    public GlobalMetrics(StorageMetrics storage) {
        this.storage = storage;
    }
}
