/** The Alliance SDK's crash handler under the name app/task/TaskRunnable uses; see core.CrashHandler. */
package crash;

public class CrashHandler extends core.CrashHandler {
    public static final core.CrashHandler INSTANCE = handler;
}
