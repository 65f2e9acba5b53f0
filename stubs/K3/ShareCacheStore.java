package K3;

import backend.EventBackend;

/** Stand-in for datatransport's BackendRegistry: the backend registered under a name, or null. */
public interface ShareCacheStore {
    EventBackend get(String backendName);
}
