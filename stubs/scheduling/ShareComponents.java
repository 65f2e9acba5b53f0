package scheduling;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import callback.TransportCallback;
import transport.NetworkRequest;
import transport.TransportEvent;

/** Stand-in for datatransport's DefaultScheduler: each event is handed to its backend and the store on the executor. */
public class ShareComponents {
    public static final Logger logger = Logger.getLogger("DefaultScheduler");
    public final Executor executor;
    public final K3.ShareCacheStore backendRegistry;
    public final P3.NetworkListener workScheduler;
    public final Q3.EventStoreTask eventStore;
    public final R3.Dispatcher guard;

    public ShareComponents(Executor executor, K3.ShareCacheStore backendRegistry, P3.NetworkListener workScheduler, Q3.EventStoreTask eventStore, R3.Dispatcher guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    public void schedule(NetworkRequest request, TransportEvent event, TransportCallback callback) {
        executor.execute(new ads.TaskRunnable(this, request, callback, event));
    }
}
