package errors;

/** webview_flutter's Pigeon error under the name these files use; see a3.b_2. */
public class ErrorLogger extends a3.b_2 {
    public ErrorLogger(String code, String message, Object details) {
        super(code, message, details);
    }

    public static a3.b_2 logError(String code, String message, Object details) {
        return z(code, message, details);
    }

    public static a3.b_2 report(String code, String message, Object details) {
        return z(code, message, details);
    }
}
