package session;

/** Stand-in for one session entry: its id and its snapshot, if it has one. */
public class SessionEntry {
    private final int id;
    private final Snapshot snapshot;

    public SessionEntry(int id, Snapshot snapshot) {
        this.id = id;
        this.snapshot = snapshot;
    }

    public int getId() {
        return id;
    }

    public Snapshot getSnapshot() {
        return snapshot;
    }
}
