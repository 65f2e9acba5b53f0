/*
 * Starts and tracks one DownloadThread per URL in threads, and keeps each task's DownloadInfo in
 * taskInfos so that a stop flag set elsewhere reaches the running loop. dbHelper, the maps and
 * listener must be assigned before startDownload is called, since nothing here creates them, and
 * DownloadThread also expects instance to be set.
 */
package app.download;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import app.web.DialogMessageHandler;

import java.util.HashMap;

import share.SharePlusHandler;

public final class DownloadManager {
    public static DownloadManager instance;

    public static String downloadDir = Environment.getExternalStorageDirectory()
            + "/sample_downloads";

    public SharePlusHandler listener;

    public DownloadDatabase dbHelper;

    public SQLiteDatabase database;

    public HashMap threads;

    public HashMap taskInfos;

    public String savePath;

    /**
     * Synchronized so two calls for one URL cannot both start a thread, and finished threads
     * remove themselves under the same lock.
     */
    public synchronized void startDownload(String url, String saveDir) {
        if (threads.containsKey(url)) {
            DownloadThread thread = (DownloadThread) threads.get(url);
            // A live thread is reused: clearing stopped cancels a stop its loop has not yet seen,
            // and the current listener gets a new UI handler. A dead thread, such as one that
            // ended by exception and so was never removed, is dropped and the call repeats to
            // start fresh.
            if (thread.isAlive()) {
                synchronized (thread) {
                    thread.task.stopped = false;
                    SharePlusHandler l = listener;
                    thread.listener = l;
                    thread.uiHandler = new DialogMessageHandler(thread.looper,
                            l);
                }
            } else {
                threads.remove(url);
                startDownload(url, saveDir);
            }
        } else {
            this.savePath = saveDir;
            database = dbHelper.getWritableDatabase();
            DownloadInfo info = DownloadDatabase.loadFileInfo(database, url);
            taskInfos.put(url, info);
            DownloadInfo task = (DownloadInfo) taskInfos.get(url);
            final DownloadDatabase dbHelper = this.dbHelper;
            DownloadThread thread = new DownloadThread();
            thread.downloadedBytes = 0;
            thread.saveDir = "";
            // The worker handler runs on the main looper, so DownloadActionTask steps execute on
            // the main thread.
            thread.looper = Looper.getMainLooper();
            thread.workerHandler = new Handler(thread.looper);
            thread.uiHandler = new DialogMessageHandler(thread, thread.looper,
                    2);
            thread.saveDir = savePath;
            thread.task = task;
            thread.dbHelper = dbHelper;
            thread.database = dbHelper.getWritableDatabase();
            thread.listener = listener;
            threads.put(url, thread);
            thread.start();
        }
    }
}
