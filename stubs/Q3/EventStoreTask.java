package Q3;

/** datatransport's EventStore under the name the scheduler factory uses. */
public interface EventStoreTask extends d_2 {
}
