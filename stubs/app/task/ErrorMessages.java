package app.task;

/** Stand-in for the uni-ad SDK's error texts. */
public class ErrorMessages {
    public static String defaultMessage() {
        return "ad load failed";
    }
}
