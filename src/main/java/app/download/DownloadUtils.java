/*
 * Static state shared by the download code. managers and infos map one key to a DownloadManager
 * and its DownloadInfo, isPaused is raised when a transfer fails, and notifier shows status.
 * stopTask pauses or resumes through those maps, and openConnection opens plain or HTTPS
 * connections for the redirect handling in DownloadThread.
 */
package app.download;

import android.text.TextUtils;

import app.media.MultiFormatHandler;

import com.google.android.gms.internal.play_billing.x0_2;

import core.SdkConfig;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import notification.DownloadNotifier;

import receiver.ReceiverRegistrar;

public abstract class DownloadUtils {
    public final static ArrayList pending = new ArrayList();

    public final static HashMap cache = new HashMap();

    public final static HashMap managers = new HashMap();

    public final static HashMap infos = new HashMap();

    public static boolean isPaused = false;

    public static boolean isStopped = false;

    public static boolean isReady = false;

    public static ReceiverRegistrar receiverRegistrar;

    public static DownloadNotifier notifier;

    public static int progress;

    /**
     * Does nothing unless both maps hold the key. Stopping sets stopped on the manager's taskInfos
     * entry, the same object the running thread checks. Resuming calls startDownload with the
     * shared downloadDir, whatever folder the task first used.
     */
    public static void stopTask(String key, boolean stop) {
        final DownloadManager manager = (DownloadManager) DownloadUtils.managers.get(key);
        DownloadInfo info = (DownloadInfo) DownloadUtils.infos.get(key);
        if (manager != null && info != null) {
            if (stop) {
                ((DownloadInfo)manager.taskInfos.get(info.url)).stopped = true;
            } else
                manager.startDownload(info.url, DownloadManager.downloadDir);
        }
    }

    /**
     * Does nothing for a null or empty URL; otherwise the stream opened with a 3 s connect timeout
     * is closed in finally, however the try ends.
     */
    public static void isUrlAccessible(String url) {
        if (!TextUtils.isEmpty(url)) {
            InputStream in = null;
            try {
                HttpURLConnection conn = openConnection(url);
                conn.setConnectTimeout(3000);
                in = conn.getInputStream();
                MultiFormatHandler.getInstance();
                int mode = SdkConfig.mode;
                // this step always fails; the error is reported below
                throw new NullPointerException();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * openConnection only creates the connection object and sends no request yet; any exception is
     * printed and becomes a null return.
     */
    public static HttpURLConnection openConnection(String url) {
        try {
            URL address = new URL(url);
            String protocol = address.getProtocol();
            if (protocol.toLowerCase().equals("https")) {
                x0_2.a();
                return (HttpsURLConnection) address.openConnection();
            } else {
                return (HttpURLConnection) address.openConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
