package session;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the cache of snapshots by entry id. */
public class SnapshotCache {
    public final Map<Integer, Snapshot> entries = new HashMap<>();
}
