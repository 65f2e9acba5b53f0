package com.sigmob.sdk.base.network;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Sigmob's network helper (R8 name e). h and e are the bodies run off the main thread
 * (ad.ui.CallbackTask kinds 9 and 10); they answer on the main thread through i and f (ads.TaskRunnable
 * kinds 11 and 12).
 */
public class e {
    /** Listener of a file download. */
    public interface a_2 {
        void onSuccess(File file);

        void onFailed(Exception error);
    }

    /** Listener of a request: the response body, null when the request failed. */
    public interface b_2 {
        void onResponse(String body);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Downloads url into the file at path. */
    public static void h(e network, String url, String path, a_2 listener) {
        File file = new File(path);
        Exception error = null;
        try (OutputStream out = new FileOutputStream(file)) {
            send(url, null, out);
        } catch (IOException ex) {
            error = ex;
        }
        network.mainHandler.post(new ads.TaskRunnable(11, error, listener, error == null ? file : null));
    }

    public static void i(a_2 listener, Exception error, File file) {
        if (error == null) {
            listener.onSuccess(file);
        } else {
            listener.onFailed(error);
        }
    }

    /** Sends body to url (a GET when body is null) and reads the response body. */
    public static void e(e network, String url, String body, b_2 listener) {
        String response;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            send(url, body, out);
            response = out.toString("UTF-8");
        } catch (IOException ex) {
            response = null;
        }
        network.mainHandler.post(new ads.TaskRunnable(network, response, listener, 12));
    }

    public static void f(e network, String response, b_2 listener) {
        listener.onResponse(response);
    }

    private static void send(String url, String body, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (body != null) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
