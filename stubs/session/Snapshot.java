package session;

/** Stand-in for a session snapshot, a value kept in the snapshot cache. */
public class Snapshot {
}
