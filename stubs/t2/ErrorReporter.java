/** Stand-in for an R8-outlined helper: a StringBuilder started with a prefix. */
package t2;

public class ErrorReporter {
    public static StringBuilder builder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder b(String prefix) {
        return builder(prefix);
    }
}
