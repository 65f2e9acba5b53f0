package binding;

/** Stand-in for Flutter's ActivityPluginBinding: gives a plugin the host activity. */
public interface ActivityAccess {
}
