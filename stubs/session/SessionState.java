package session;

/** Stand-in for a session's state: the key shown now and its renderer. */
public class SessionState {
    public String currentKey;
    public SessionRenderer renderer;
}
