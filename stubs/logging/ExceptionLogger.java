package logging;

/** Stand-in for the Alipay SDK's log helper, under the name the loading dialog uses. */
public class ExceptionLogger extends Logger {
    public static void log(Exception exception) {
        error(exception);
    }
}
