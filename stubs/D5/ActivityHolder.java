package D5;

/** Flutter's FlutterActivity under the name these files use; see ui.HostActivity. */
public class ActivityHolder extends ui.HostActivity {
}
