/*
 * Worker thread that builds a GET connection for url and then passes url, activity and callback to
 * a TaskRunnable on the activity's UI thread.
 */
package app.download;

import addata.AdDataHolder;

import ads.TaskRunnable;

import com.alliance.ssp.ad.activity.SAAllianceWebViewActivity;

import core.CrashHandler;

import java.net.HttpURLConnection;
import java.net.URL;

public final class UrlCheckThread extends Thread {
    public final String url;

    public final AdDataHolder callback;

    public final SAAllianceWebViewActivity activity;

    public UrlCheckThread(String url, SAAllianceWebViewActivity activity, AdDataHolder callback) {
        this.url = url;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Thread.run does nothing here, since this thread was built without a Runnable.
        super.run();
        try {
            Thread.currentThread().setUncaughtExceptionHandler(CrashHandler.handler);
        }
        catch (Exception e) {
            e.getMessage();
            e.getMessage();
            return;
        }
        String downloadUrl = this.url;
        try {
            URL url = new URL(downloadUrl);
            // Creating the connection and setting its method do not contact the server, so the UI
            // task is posted whenever the URL parses; a malformed URL lands in the catch and
            // nothing is posted.
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            this.activity.runOnUiThread(new TaskRunnable(this, downloadUrl, this.activity, this.callback));
        }
        catch (Exception e) {
            e.getMessage();
            e.getMessage();
        }
    }
}
