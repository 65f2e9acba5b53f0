package tasks;

/** Stand-in for Play services Tasks' RuntimeExecutionException: a task's failure when its result is read. */
public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
