package binding;

/** Stand-in for the binding that holds a session's state (renamer's name binding.StateBinding). */
public class StateBinding {
    public Object state;
}
