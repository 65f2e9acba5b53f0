package sessions;

/** Stand-in for a session's handle: its key, what runs on start and its ref. */
public class SessionHandle {
    public Object sessionKey;
    public Runnable onStart;
    public refs.SessionRef ref;

    public Object key() {
        return sessionKey;
    }
}
