package session;

/** Stand-in for the session renderer: it redraws from its model when marked dirty. */
public class SessionRenderer {
    public SessionModel model;
    public boolean dirty;
    public int redraws;

    public void refresh() {
        if (dirty) {
            redraws++;
            dirty = false;
        }
    }
}
