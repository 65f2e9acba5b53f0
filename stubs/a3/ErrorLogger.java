package a3;

/** webview_flutter's Pigeon error under the name these files use; see b_2. */
public class ErrorLogger extends b_2 {
    public ErrorLogger(String code, String message, Object details) {
        super(code, message, details);
    }
}
