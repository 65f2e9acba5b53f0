package callback;

/** Stand-in for datatransport's TransportScheduleCallback (the scheduler does not keep it). */
public interface TransportCallback {
}
