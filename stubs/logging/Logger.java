package logging;

import android.util.Log;

/** Stand-in for the Alipay SDK's log helper: writes to the Android log. */
public class Logger {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(Throwable error) {
        Log.e("mspl", "error", error);
    }
}
