package e3;

import java.io.File;

/** Stand-in for Glide's DiskLruCache.Entry (R8 name e3.b): f = current editor, e = readable, c/d = clean/dirty files. */
public class b_2 {
    public Object f;
    public boolean e;
    public final File[] c;
    public final File[] d;

    public b_2(c_2 cache, String key) {
        c = new File[cache.g];
        d = new File[cache.g];
        for (int i = 0; i < cache.g; i++) {
            c[i] = new File(cache.a, key + "." + i);
            d[i] = new File(cache.a, key + "." + i + ".tmp");
        }
    }
}
