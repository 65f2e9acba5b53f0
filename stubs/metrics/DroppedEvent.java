package metrics;

/** Stand-in for datatransport's LogEventDropped: how many events were dropped for one reason. */
public class DroppedEvent {
    public final long count;
    public final DropReason reason;

    public DroppedEvent(long count, DropReason reason) {
        this.count = count;
        this.reason = reason;
    }
}
