package eventstore;

/** Stand-in for datatransport's EventStoreConfig: the store's size limits and event age. */
public class EventStoreConfig {
    /**
     * Lacks the library's load batch size and lock timeout.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10L * 1024 * 1024, 80 * 1024, 7L * 24 * 3600 * 1000);
    public final long maxStorageSizeInBytes;
    public final int maxBlobByteSizePerRow;
    public final long eventCleanUpAge;

    public EventStoreConfig(long maxStorageSizeInBytes, int maxBlobByteSizePerRow, long eventCleanUpAge) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
        this.eventCleanUpAge = eventCleanUpAge;
    }
}
