/** Stand-in for the Alliance SDK's log level constant (read only). */
package app.log;

public class LogConstants {
    public static int level;
}
