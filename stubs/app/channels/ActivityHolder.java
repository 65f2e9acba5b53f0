package app.channels;

/** Flutter's FlutterActivity under the name these files use; see ui.HostActivity. */
public class ActivityHolder extends D5.ActivityHolder {
}
