package guard;

/** Stand-in for datatransport's SynchronizationGuard.CriticalSection: work run under the store's lock. */
public interface CriticalSection {
    Object storeEvent();
}
