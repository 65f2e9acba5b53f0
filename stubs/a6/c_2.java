package a6;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Stand-in for webview_flutter's Pigeon InstanceManager (R8 name a6.c): the objects both sides know,
 * by identifier. d is containsInstance, e getInstance.
 */
public class c_2 {
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    private final Map<Long, Object> instances = new HashMap<>();
    private long nextIdentifier = 65536;

    public synchronized boolean d(Object instance) {
        return identifiers.containsKey(instance);
    }

    public synchronized Object e(long identifier) {
        return instances.get(identifier);
    }

    public synchronized Long getIdentifier(Object instance) {
        return identifiers.get(instance);
    }

    /** Adds an object made on this side under a new identifier and returns it. */
    public synchronized long addHostCreatedInstance(Object instance) {
        long identifier = nextIdentifier++;
        identifiers.put(instance, identifier);
        instances.put(identifier, instance);
        return identifier;
    }
}
