package e3;

import ads.ReflectionBridge;
import java.io.File;

/** Stand-in for Glide's DiskLruCache (R8 name e3.c): a = its folder, g = values per entry, a(..) = completeEdit. */
public class c_2 {
    public final File a;
    public final int g;

    public c_2(File directory, int valueCount) {
        this.a = directory;
        this.g = valueCount;
    }

    /** Ends the editor's edit: on success the dirty files become the clean ones, otherwise they are deleted. */
    public static void a(c_2 cache, ReflectionBridge editor, boolean success) {
        synchronized (cache) {
            b_2 entry = (b_2) editor.target;
            if (entry.f != editor) {
                throw new IllegalStateException();
            }
            for (int i = 0; i < cache.g; i++) {
                if (success && entry.d[i].exists()) {
                    entry.c[i].delete();
                    entry.d[i].renameTo(entry.c[i]);
                } else {
                    entry.d[i].delete();
                }
            }
            entry.f = null;
            entry.e |= success;
        }
    }
}
