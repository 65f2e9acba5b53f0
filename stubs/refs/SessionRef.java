package refs;

/** Stand-in for a ref to a session's state (a sessions.SessionState). */
public class SessionRef {
    public Object state;
}
