package transport;

import priority.PriorityMapper;

/** Stand-in for datatransport's TransportContext: the backend, priority and extras events are sent with. */
public class NetworkRequest {
    public final String backendName;
    public final byte[] extras;
    public final PriorityMapper.Priority priority;

    public NetworkRequest(String backendName, byte[] extras, PriorityMapper.Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
