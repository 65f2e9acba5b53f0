package app.task;

/** Stand-in for super_keyboard's log switch: when enabled, messages go to channel (or logcat without one). */
public class LogState {
    public static boolean enabled;
    public static messaging.MethodChannel channel;
}
