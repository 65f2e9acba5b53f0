package J3;

/** Stand-in for datatransport's TransportContext under its R8 name J3.i. */
public class i extends transport.NetworkRequest {
    public i(String backendName, byte[] extras, priority.PriorityMapper.Priority priority) {
        super(backendName, extras, priority);
    }
}
