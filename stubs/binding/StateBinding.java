package binding;

/** Stand-in for the binding that holds a session's state. */
public class StateBinding {
    public Object state;
}
