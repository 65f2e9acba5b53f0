/** The Alliance SDK's log level under another name; see app.log.LogConstants. */
package constants;

public class LogConstants extends app.log.LogConstants {
}
