/*
 * Runs one step of a download on the looper behind a DownloadThread's workerHandler, so progress
 * publishing and record saving happen off the transfer thread. Action 0 copies the byte counter
 * into the task and posts a progress message, and any other action writes the task's row to the
 * database.
 */
package app.download;

import android.os.Message;

import core.CrashHandler;

public final class DownloadActionTask implements Runnable {
    public final DownloadThread downloader;

    public final int action;

    public DownloadActionTask(DownloadThread downloader, int action) {
        this.action = action;
        this.downloader = downloader;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0: {
                // publish the current progress
                Thread.currentThread().setUncaughtExceptionHandler(CrashHandler.handler);
                DownloadThread downloadThread = this.downloader;
                // On the known-length path, finished is advanced only here, so the message reports
                // bytes counted when this task runs, not when it was posted.
                downloadThread.task.finished = downloadThread.downloadedBytes;
                Message message = new Message();
                message.what = 291;
                DownloadInfo downloadInfo = downloadThread.task;
                message.arg1 = downloadInfo.length;
                message.arg2 = downloadInfo.finished;
                downloadThread.uiHandler.sendMessage(message);
                break;
            }
            default: {
                // store the download record
                Thread.currentThread().setUncaughtExceptionHandler(CrashHandler.handler);
                DownloadThread downloadThread = this.downloader;
                DownloadDatabase.saveFileInfo(downloadThread.database, downloadThread.task);
                break;
            }
        }
    }
}
