/** The Alliance SDK's log level under another name; see app.log.LogConstants. */
package Q2;

public class LogConstants extends app.log.LogConstants {
}
