package registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/** Stand-in for the session registry: pending and active tasks, tasks by key, and the refreshes made. */
public class SessionRegistry {
    public final HashSet<sessions.SessionTask> pending = new HashSet<>();
    public final HashSet<sessions.SessionTask> active = new HashSet<>();
    public final HashMap<Object, sessions.SessionTask> byKey = new HashMap<>();
    public final List<sessions.SessionTask> refreshed = new ArrayList<>();

    public void refresh(sessions.SessionTask task) {
        refreshed.add(task);
    }
}
