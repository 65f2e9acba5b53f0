/*
 * Downloads one file into saveDir, resuming from bytes already stored. A first request only learns
 * the total size, and a second sends a Range header from the resume offset and writes the stream
 * through RandomAccessFile. With a known size, progress and saves are posted to workerHandler as
 * DownloadActionTask steps; otherwise this thread saves and messages uiHandler itself. Setting
 * task.stopped from another thread ends the loop, and a normal end removes the thread from
 * DownloadManager.instance.threads.
 */
package app.download;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.play_billing.x0_2;

import core.CrashHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLHandshakeException;

import share.SharePlusHandler;

public final class DownloadThread extends Thread {
    public Looper looper;

    public Handler workerHandler;

    public Handler uiHandler;

    public SQLiteDatabase database;

    public DownloadDatabase dbHelper;

    public DownloadInfo task;

    public int downloadedBytes;

    public SharePlusHandler listener;

    public String saveDir;

    /**
     * Throws when the canonical path of file is not under dir, for example a stored name like
     * "../x.apk". A separator is appended to the base so that a sibling folder such as "dl2" does
     * not pass for "dl".
     */
    private static void checkInsideDir(String dir, File file) throws IOException {
        String basePath = new File(dir, "").getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        String targetPath = file.getCanonicalPath();
        if (!targetPath.startsWith(prefix)) {
            throw new IOException("File name outside download directory: " + file.getName());
        }
    }

    /**
     * For an existing file, available() on a fresh stream gives the bytes from the start as an
     * int. A missing file is created empty, together with its parent folders, and counts as 0.
     */
    public static long getFileLength(File file) throws IOException {
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            int size;
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
            return size;
        }
        File fileParent = file.getParentFile();
        if (!fileParent.exists()) {
            fileParent.mkdirs();
        }
        file.createNewFile();
        return 0;
    }

    @Override
    public void run() {
        DownloadInfo downloadInfo = this.task;
        Thread.currentThread().setUncaughtExceptionHandler(CrashHandler.handler);

        // first request: read the total length
        HttpURLConnection connection = null;
        try {
            URL url = new URL(downloadInfo.url);
            if (url.getProtocol().toLowerCase().equals("https")) {
                x0_2.a();
            }
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(3000);
            connection.setInstanceFollowRedirects(true);
            // length stays -1 unless the response is 200, and getContentLength also gives -1 when
            // no size is sent; either way the unknown-size branch runs. If this request throws
            // first, the stored length is kept.
            int length = -1;
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                length = connection.getContentLength();
            }
            downloadInfo.length = length;
            if (length > 0) {
                // This creates DownloadManager.downloadDir, not saveDir; the file's own folder is
                // made by getFileLength.
                File dir = new File(DownloadManager.downloadDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }
        } catch (SSLHandshakeException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // second request: resume from the bytes already on disk
        connection = null;
        RandomAccessFile raf = null;
        boolean ended = false;
        try {
            connection = (HttpURLConnection) new URL(downloadInfo.url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(3000);
            connection.setInstanceFollowRedirects(true);
            int read = downloadInfo.finished;
            downloadInfo.fileName = downloadInfo.fileName.replace("\"", "");
            File f = new File(this.saveDir, downloadInfo.fileName);
            checkInsideDir(this.saveDir, f);
            long fileSize = getFileLength(f);
            // Chooses the resume offset. An empty file restarts at 0 whatever the database says, a
            // stored count of 0 resumes from the file size, and otherwise the stored count wins:
            // stored 5000 with an 8000-byte file seeks to 5000 and overwrites the rest.
            if (fileSize == 0L) {
                downloadInfo.finished = 0;
                read = 0;
            } else if (fileSize > 0L && read == 0) {
                read = (int) fileSize;
                downloadInfo.finished = read;
            }
            connection.setRequestProperty("Range", "bytes=" + read + "-");
            // In "rwd" mode each content write reaches the device synchronously, and seek(read)
            // lines the file up with the Range start.
            raf = new RandomAccessFile(f, "rwd");
            raf.seek(read);
            // After the offset choice finished equals read, so both branches add the resume offset
            // and downloadedBytes includes bytes already on disk.
            if (downloadInfo.finished == 0 && read > 0) {
                this.downloadedBytes += read;
            } else {
                this.downloadedBytes += downloadInfo.finished;
            }

            int length = downloadInfo.length;
            final SQLiteDatabase database = this.database;
            InputStream inputStream;
            byte[] buffer;
            if (length <= 0) {
                inputStream = connection.getInputStream();
                int code = connection.getResponseCode();
                int contentLength;
                // On a 302, anything after the last ".apk" in Location is cut, so ".../a.apk?t=1"
                // becomes ".../a.apk". A probe reads the size, and only when it is positive is a
                // second connection opened with Range and its stream used.
                if (code == HttpURLConnection.HTTP_MOVED_TEMP) {
                    String loc = connection.getHeaderField("Location");
                    int idx = loc.lastIndexOf(".apk");
                    String res = "";
                    if (idx != -1) {
                        res = loc.substring(0, idx + 4);
                    } else res = loc;

                    if (res != null) {
                        connection = DownloadUtils.openConnection(res);
                        contentLength = connection.getContentLength();
                        if (contentLength > 0) {
                            downloadInfo.length = contentLength;
                            connection = DownloadUtils.openConnection(res);
                            connection.setRequestMethod("GET");
                            connection.setConnectTimeout(3000);
                            connection.setInstanceFollowRedirects(true);
                            connection.setRequestProperty("Range", "bytes=" + read + "-");
                            inputStream = connection.getInputStream();
                        }
                    } else {
                        contentLength = 104857600;
                    }
                } else {
                    // size unknown: progress is reported against 100 MB
                    contentLength = 104857600;
                }
                buffer = new byte[4096];
                // Here finished and the database row are updated after every 4 KB chunk, and each
                // message reports progress against contentLength.
                int total = downloadInfo.finished;
                while (true) {
                    int count = inputStream.read(buffer);
                    if (count == -1) break;
                    raf.write(buffer, 0, count);
                    total += count;
                    this.downloadedBytes += count;
                    downloadInfo.finished = total;
                    DownloadDatabase.saveFileInfo(database, downloadInfo);
                    Message message = new Message();
                    message.what = 291;
                    message.arg1 = contentLength;
                    message.arg2 = downloadInfo.finished;
                    this.uiHandler.sendMessage(message);
                    // stopped is checked once per chunk, so a stop takes effect after the current
                    // read returns.
                    if (downloadInfo.stopped) {
                        DownloadDatabase.saveFileInfo(database, downloadInfo);
                        break;
                    }
                }
                DownloadDatabase.saveFileInfo(database, downloadInfo);
            } else {
                inputStream = connection.getInputStream();
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_MOVED_TEMP) {
                    String loc = connection.getHeaderField("Location");
                    int idx = loc.lastIndexOf(".apk");
                    String res = "";
                    if (idx != -1) {
                        res = loc.substring(0, idx + 4);
                    } else res = loc;

                    if (res != null) {
                        connection = DownloadUtils.openConnection(res);
                        inputStream = connection.getInputStream();
                    }
                }
                buffer = new byte[4096];

                // finished moves only when a posted progress step runs, so it may lag the bytes
                // written here. The save step posted at end of stream or on stop runs after the
                // steps already queued, so it stores the full count.
                while (true) {
                    int num = inputStream.read(buffer);
                    Handler handler = this.workerHandler;
                    if (num == -1) {
                        handler.post(new DownloadActionTask(this, 1));
                        break;
                    } else {
                        raf.write(buffer, 0, num);
                        this.downloadedBytes += num;
                        handler.post(new DownloadActionTask(this, 0));
                        if (downloadInfo.stopped) {
                            // This direct save uses finished as last published, and the posted
                            // save that follows records the later value.
                            DownloadDatabase.saveFileInfo(database, downloadInfo);
                            handler.post(new DownloadActionTask(this, 1));
                            break;
                        }
                    }
                }
            }
            ended = true;
        } catch (Exception e) {
            // Any failure, including the path check, leaves ended false, so the thread stays in
            // the manager's map until startDownload finds it dead and starts over.
            e.printStackTrace();
            // a failed transfer shows as paused, so a click on its notification resumes it
            DownloadUtils.isPaused = true;
            this.workerHandler.post(new DownloadStatusTask(downloadInfo.fileName, 1));
        } finally {
            if (connection != null)
                connection.disconnect();
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Only a loop that exits normally removes the thread, locking the manager as
            // startDownload does, and then sends message 292 to uiHandler.
            if (ended) {
                DownloadManager downloadManager = DownloadManager.instance;
                synchronized (downloadManager) {
                    downloadManager.threads.remove(downloadInfo.url);
                }
                Message msg = new Message();
                msg.what = 292;
                this.uiHandler.sendMessage(msg);
            }
        }
    }
}
