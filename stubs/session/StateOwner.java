package session;

/** Stand-in for the owner of a session binding (renamer's name session.StateOwner). */
public class StateOwner {
    public binding.StateBinding binding;
}
