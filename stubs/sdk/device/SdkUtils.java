package sdk.device;

import android.util.Log;

/** Stand-in for datatransport's Logging: tags and formatted warnings. */
public class SdkUtils {
    public static String getLogTag(String name) {
        return "TRuntime." + name;
    }

    public static void warn(String name, String format, Object arg) {
        Log.w(getLogTag(name), String.format(format, arg));
    }
}
