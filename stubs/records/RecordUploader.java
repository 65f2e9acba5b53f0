package records;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import logging.Logger;

/**
 * Stand-in for the Alipay SDK's statistics upload: POSTs a record to endpoint (a setting; none
 * means no upload) and drops it from the store once the server took it.
 */
public class RecordUploader {
    public static volatile String endpoint;

    public static boolean upload(Context context, String record) {
        if (endpoint == null) {
            return false;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(record.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                return false;
            }
        } catch (IOException e) {
            Logger.error(e);
            return false;
        }
        synchronized (RecordStore.class) {
            SharedPreferences prefs = RecordStore.prefs(context);
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                if (record.equals(entry.getValue())) {
                    editor.remove(entry.getKey());
                }
            }
            editor.commit();
        }
        return true;
    }
}
