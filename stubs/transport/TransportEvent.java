package transport;

import java.util.Map;

/** datatransport's EventInternal under the name the scheduler uses. */
public class TransportEvent extends EventRecord {
    public TransportEvent(String transportName, long eventMillis, long uptimeMillis, EncodedPayload payload, Integer code, Map metadata) {
        super(transportName, eventMillis, uptimeMillis, payload, code, metadata);
    }
}
