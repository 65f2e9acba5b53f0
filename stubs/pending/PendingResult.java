package pending;

/** Stand-in for the billing plugin's Pigeon result: the answer to one Dart call. */
public interface PendingResult {
    void success(Object result);

    void error(Throwable error);
}
