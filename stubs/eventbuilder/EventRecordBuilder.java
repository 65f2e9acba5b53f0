package eventbuilder;

import java.util.Map;

import transport.EncodedPayload;
import transport.EventRecord;

/** Stand-in for datatransport's EventInternal builder. */
public class EventRecordBuilder {
    public Map metadata;
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public EncodedPayload payload;
    public Integer code;

    /**
     * Builds without checking required fields, unlike the library, which throws.
     */
    public EventRecord build() {
        return new EventRecord(transportName, eventMillis, uptimeMillis, payload, code, metadata);
    }
}
