package guard;

/** Stand-in for datatransport's SynchronizationGuard. */
public interface CriticalSectionGuard {
    Object runCriticalSection(CriticalSection section);
}
