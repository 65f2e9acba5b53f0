package platform;

import android.webkit.ValueCallback;

/** Stand-in for a ValueCallback that ignores the script's result. */
public class NoOpValueCallback implements ValueCallback<String> {
    @Override
    public void onReceiveValue(String value) {
    }
}
