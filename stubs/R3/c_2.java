package R3;

/** datatransport's SynchronizationGuard under its R8 name R3.c_2. */
public interface c_2 extends guard.CriticalSectionGuard {
}
