package scheduling;

/** Stand-in for kotlinx.coroutines' handleCoroutineException: hands the error to the thread's uncaught-exception handler. */
public class ErrorHandlers {
    public static void handleException(Object context, Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
