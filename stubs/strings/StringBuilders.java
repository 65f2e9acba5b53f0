/** The prefixed StringBuilder helper under the name ads/TaskRunnable uses; see t2.ErrorReporter. */
package strings;

public class StringBuilders extends t2.ErrorReporter {
    public static StringBuilder start(String prefix) {
        return builder(prefix);
    }
}
