package logging;

/** Stand-in for the Alipay SDK's log helper, under the name the H5 window client uses. */
public class AppLogger extends Logger {
}
