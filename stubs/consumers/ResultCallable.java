package consumers;

/** Stand-in for the Callable androidx.core's RequestExecutor runs. */
public interface ResultCallable extends java.util.concurrent.Callable<Object> {
}
