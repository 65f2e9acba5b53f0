/** The prefixed StringBuilder helper under the name MultiWebViewClient uses; see t2.ErrorReporter. */
package errors;

public class ErrorReporter extends t2.ErrorReporter {
    public static StringBuilder messageBuilder(String prefix) {
        return builder(prefix);
    }
}
