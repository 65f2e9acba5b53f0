package P3;

/** Stand-in for datatransport's WorkScheduler: schedules an upload attempt for a transport context. */
public interface NetworkListener {
    void schedule(transport.NetworkRequest request, int attempt, boolean force);
}
