/** Stand-in for the Alliance SDK's log level constant (read only). */
package logging;

public class LogConstants {
    public static int logLevel;
}
