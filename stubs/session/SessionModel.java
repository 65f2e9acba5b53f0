package session;

/** Stand-in for the session model, which holds the snapshot cache. */
public class SessionModel {
    public SnapshotCache cache;
}
