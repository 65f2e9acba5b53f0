/** Stand-in for an R8-merged helper class (R8 name x0): the downloader's HTTPS setup, called before an https connection. */
package com.google.android.gms.internal.play_billing;

public class x0_2 {
    /** The platform's default TLS settings stay in use. */
    public static void a() {
    }

    /** Deletes the file or folder at the path with all it holds. */
    public static void c(String path) {
        delete(new java.io.File(path));
    }

    private static void delete(java.io.File file) {
        java.io.File[] children = file.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
