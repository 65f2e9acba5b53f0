package sessions;

/** Stand-in for the state a session ref points at. */
public interface SessionState {
    boolean isActive();
}
