package a3;

import android.util.Log;

/** Stand-in for webview_flutter's Pigeon error (R8 name a3.b): z builds one and logs it. */
public class b_2 extends RuntimeException {
    public final String code;
    public final Object details;

    public b_2(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    public static b_2 z(String code, String message, Object details) {
        Log.e("PigeonError", code + ": " + message);
        return new b_2(code, message, details);
    }
}
