package session;

/** Stand-in for the owner of a session binding. */
public class StateOwner {
    public binding.StateBinding binding;
}
