package sessions;

/** Stand-in for a registered session task: its handle once started, and what runs when it is ready. */
public class SessionTask {
    public SessionHandle handle;
    public Runnable onReady;
}
