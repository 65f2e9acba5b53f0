package backend;

import java.util.List;

import metrics.DroppedEventStats;

/** Stand-in for datatransport's TransportBackend: takes a batch of stored events and the client metrics. */
public interface EventBackend {
    void send(List events, DroppedEventStats metrics);
}
