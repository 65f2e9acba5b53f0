package storage;

/** Stand-in for one entry of the store. */
public class StoredEntry {
    public final String key;
    public final String value;

    public StoredEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
