package app.strings;

/** Stand-in for the Alipay SDK's string checks. */
public class StringChecks {
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
