package keyboard;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for super_keyboard's plugin state: the keyboard's status and heights (dp), sent to Dart on channel. */
public class LogChannelState {
    public final float density;
    public messaging.MethodChannel channel;
    public KeyboardStatus status;
    public float keyboardHeight;
    public float gestureInset;

    public LogChannelState(float density, messaging.MethodChannel channel) {
        this.density = density;
        this.channel = channel;
    }

    public Map toMap() {
        Map map = new LinkedHashMap();
        map.put("status", status == null ? null : status.name());
        map.put("keyboardHeight", (double) keyboardHeight);
        map.put("gestureInset", (double) gestureInset);
        return map;
    }
}
