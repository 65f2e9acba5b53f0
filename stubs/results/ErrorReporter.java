package results;

/** Kotlin's createFailure under the name these files use: the failed result of a throwable. */
public class ErrorReporter {
    public static Object failure(Throwable exception) {
        return new tuples.Failure(exception);
    }
}
