/** The Alliance SDK's crash handler under the name ads/TaskRunnable uses; see core.CrashHandler. */
package sdk;

public class CrashHandler extends core.CrashHandler {
}
