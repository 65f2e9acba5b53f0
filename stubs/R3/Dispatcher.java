package R3;

/** datatransport's SynchronizationGuard under the name the scheduler factory uses. */
public interface Dispatcher extends c_2 {
}
