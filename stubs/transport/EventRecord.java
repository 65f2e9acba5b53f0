package transport;

import java.util.Map;

/** Stand-in for datatransport's EventInternal: one event with its payload and metadata. */
public class EventRecord {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final EncodedPayload payload;
    public final Integer code;
    public final Map metadata;

    public EventRecord(String transportName, long eventMillis, long uptimeMillis, EncodedPayload payload, Integer code, Map metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.payload = payload;
        this.code = code;
        this.metadata = metadata;
    }
}
