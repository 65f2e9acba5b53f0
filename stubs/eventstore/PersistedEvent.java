package eventstore;

import transport.EventRecord;
import transport.NetworkRequest;

/** Stand-in for datatransport's PersistedEvent: a stored event with its row id. */
public class PersistedEvent {
    public final long id;
    public final NetworkRequest request;
    public final EventRecord event;

    public PersistedEvent(long id, NetworkRequest request, EventRecord event) {
        this.id = id;
        this.request = request;
        this.event = event;
    }
}
