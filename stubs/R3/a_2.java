package R3;

/** Stand-in for datatransport's SynchronizationException: the store's lock could not be taken. */
public class a_2 extends RuntimeException {
    public a_2(Throwable cause) {
        super("Error obtaining the lock", cause);
    }
}
