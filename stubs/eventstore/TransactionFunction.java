package eventstore;

/** Stand-in for datatransport's SQLiteEventStore.Function: work run on the database inside a transaction. */
public interface TransactionFunction {
    Object apply(Object db);
}
