package Q3;

import java.util.List;

import metrics.DroppedEventStats;
import transport.NetworkRequest;

/** Stand-in for datatransport's EventStore (R8 name Q3.d_2): what the uploader asks of the store. */
public interface d_2 {
    List loadBatch(NetworkRequest request);

    void recordSuccess(List events);

    int cleanUp();

    DroppedEventStats loadClientMetrics();
}
