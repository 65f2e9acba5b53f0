package storage;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for a library's persisted key-value store, kept in SharedPreferences. */
public class EntryStore {
    public static final Object LOCK = new Object();
    public final SharedPreferences preferences;

    public EntryStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void save(EntryStore store, StoredEntry entry) {
        store.preferences.edit().putString(entry.key, entry.value).commit();
    }
}
