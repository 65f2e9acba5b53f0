package org.apache.tika.embedder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for Apache Tika's ExternalEmbedder stream pump. */
public class ExternalEmbedder {
    /** Body of the worker that copies one stream into another until its end. */
    public static void a(InputStream in, OutputStream out) {
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } catch (IOException ignored) {
            // A closed stream ends the copy.
        }
    }
}
