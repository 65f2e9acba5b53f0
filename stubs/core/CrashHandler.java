/** Stand-in for the Alliance SSP SDK's crash handler set on its worker threads. */
package core;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final CrashHandler handler = new CrashHandler();

    /** Hands the crash on to the process's default handler. */
    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        if (next != null && next != this) {
            next.uncaughtException(thread, error);
        }
    }
}
