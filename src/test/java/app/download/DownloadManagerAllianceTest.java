/*
 * Drives the ad download flow end to end against a local HTTP server. UrlCheckThread starts a
 * DownloadThread, which is kept in DownloadManager.instance.threads and writes into nmssp_download
 * under the external cache dir. The thread stores length and finished bytes in a file table,
 * updates notifications and finally starts an install activity. Notification clicks and cancels
 * arrive as YTSDKDownloadService intents. setUp resets the static state of DownloadManager,
 * DownloadUtils and AdReportManager so that tests do not affect one another. The gate and cut
 * fields let a test hold or drop a transfer part way through, in order to observe pause, resume
 * and cancel.
 */
package app.download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import addata.AdDataHolder;
import adwrap.AdDataWrapper;
import app.media.AdReportManager;
import com.alliance.ssp.ad.activity.SAAllianceWebViewActivity;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;
import com.alliance.ssp.ad.service.YTSDKDownloadService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerAllianceTest {
    /**
     * 20000 bytes, filled in setUp from a seeded Random, so a misplaced or repeated range fails
     * the byte comparison.
     */
    static final byte[] APK = new byte[20000];
    HttpServer server;
    /**
     * Null means no hold. Tests set a fresh latch before starting and clear it before resuming.
     */
    CountDownLatch gate;
    /**
     * Volatile because the test thread sets it while server pool threads read and clear it.
     */
    volatile boolean cut;
    /**
     * Body length served. aTinyDownloadInstalls lowers it to 50.
     */
    int size = APK.length;
    String url;
    SAAllianceWebViewActivity activity;
    AdDataHolder holder = new AdDataHolder();

    @Before
    public void setUp() throws Exception {
        // Seed 7 gives the same bytes on every run.
        new Random(7).nextBytes(APK);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        // A cached pool lets a held request wait on the gate while other requests are still
        // served.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/dl/app.apk";
        // Dropping the singleton means each test builds a new manager.
        DownloadManager.instance = null;
        DownloadUtils.pending.clear();
        DownloadUtils.receiverRegistrar = null;
        DownloadUtils.notifier = null;
        DownloadUtils.isPaused = DownloadUtils.isStopped = DownloadUtils.isReady = false;
        AdReportManager.sent.clear();
        activity = Robolectric.buildActivity(SAAllianceWebViewActivity.class).setup().get();
        SAAllianceAdData data = new SAAllianceAdData();
        // A price of 1250 is reported as aecpm 12.5.
        data.price = "1250";
        data.material = new Material();
        data.material.imgurl = Arrays.asList("a.png");
        AdDataWrapper wrapper = new AdDataWrapper();
        wrapper.adData = data;
        holder.wrapper = wrapper;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Full body, a 206 rest from a valid Range offset, chunked for /chunked/; a gate holds a fresh ranged body after 10000 bytes, and cut ends it there. */
    void serve(HttpExchange ex) throws java.io.IOException {
        // A missing header becomes the string "null", which fails the match, so that request is
        // served in full from byte 0.
        Matcher range = Pattern.compile("bytes=(\\d+)-\\d*").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        boolean ranged = range.matches();
        int from = ranged ? Integer.parseInt(range.group(1)) : 0;
        boolean chunked = ex.getRequestURI().getPath().startsWith("/chunked");
        // A length of 0 selects chunked encoding. Otherwise the length is what remains, for
        // example 20000 - 10000 = 10000 for a resume at 10000. The status is 206 only when from is
        // non-zero.
        ex.sendResponseHeaders(from == 0 ? 200 : 206, chunked ? 0 : size - from);
        // The flag is cleared before writing, so only one response is cut. The thrown exception
        // ends the exchange after the first 10000 bytes.
        if (ranged && cut) {
            cut = false;
            ex.getResponseBody().write(APK, 0, 10000);
            ex.getResponseBody().flush();
            throw new java.io.IOException("cut");
        }
        try (OutputStream out = ex.getResponseBody()) {
            // Only a ranged request from byte 0 is held, so a resume from a stored offset is never
            // gated.
            if (ranged && from == 0 && gate != null) {
                out.write(APK, 0, 10000);
                out.flush();
                gate.await();
                // Once released, the rest is written from byte 10000.
                from = 10000;
            }
            out.write(APK, from, size - from);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    void start(String address) throws Exception {
        // join waits for the URL check, and idle then runs what it posted to the main looper.
        UrlCheckThread thread = new UrlCheckThread(address, activity, holder);
        thread.start();
        thread.join();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void finish() throws Exception {
        // Joins every live DownloadThread in the process, then drains the main looper for the
        // completion work those threads posted.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof DownloadThread) {
                t.join();
            }
        }
        idle();
    }

    DownloadThread running() throws Exception {
        DownloadThread thread = (DownloadThread) DownloadManager.instance.threads.get(url);
        // Waits until the thread has read past the 10000-byte hold point, so a pause or cancel
        // lands on a download in progress.
        while (thread.downloadedBytes < 10000) {
            Thread.sleep(5);
        }
        return thread;
    }

    void notificationAction(String action) {
        // Creates the service with the action as its intent and delivers a single start command.
        Robolectric.buildService(YTSDKDownloadService.class, new Intent(action)).create().startCommand(0, 1);
        idle();
    }

    int[] stored() {
        // Reads the stored length and finished bytes for the current url. A missing row fails the
        // test.
        try (Cursor c = DownloadManager.instance.database.rawQuery("select length, finished from file where url = ?", new String[]{url})) {
            assertTrue(c.moveToFirst());
            return new int[]{c.getInt(0), c.getInt(1)};
        }
    }

    File file() {
        return new File(activity.getExternalCacheDir(), "nmssp_download/app.apk");
    }

    List<Notification> notifications() {
        return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void startDownloadsOnceThenInstalls() throws Exception {
        // Starting the same url twice still downloads once. This is shown by a single completed
        // row, a single install activity and two reports in total.
        for (int i = 0; i < 2; i++) {
            UrlCheckThread thread = new UrlCheckThread(url, activity, holder);
            thread.start();
            thread.join();
        }
        idle();
        finish();
        assertEquals("正在下载app.apk", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(APK, Files.readAllBytes(file().toPath()));
        // With a Content-Length header, length and finished are both 20000.
        assertArrayEquals(new int[]{20000, 20000}, stored());
        assertEquals("下载完成，点击安装", title(notifications().get(0)));
        assertEquals(2, AdReportManager.sent.size());
        AdReportManager report = AdReportManager.sent.get(0);
        assertEquals("12.5", report.params.get("aecpm"));
        assertEquals("a.png", report.params.get("murl"));
        // The first report carries the ad's price and image URL, and the second has status 2 once
        // the download has finished.
        assertEquals(2, AdReportManager.sent.get(1).status);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install URI is the FileProvider authority plus "/root", followed by the file's
        // absolute path.
        assertEquals("content://cn.coleai.sonar.NMSSPFileProvider/root" + file().getAbsolutePath(), install.getData().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unknownLengthIsReadToTheEnd() throws Exception {
        url = url.replace("/dl/", "/chunked/");
        start(url);
        finish();
        assertArrayEquals(APK, Files.readAllBytes(file().toPath()));
        // A chunked response has no length and is stored as -1, while finished still reaches
        // 20000.
        assertArrayEquals(new int[]{-1, 20000}, stored());
    }

    @Test
    public void clickPausesAndResumesFromTheStoredOffset() throws Exception {
        gate = new CountDownLatch(1);
        start(url);
        running();
        assertEquals("下载中 app.apk", title(notifications().get(0)));
        notificationAction("SA_TARGET_YT_NOTIFICATION_CLICK");
        // Advances the main looper so the posted pause work and the notification update run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("下载暂停 app.apk", title(notifications().get(0)));
        // Pausing adds a second report with status 1.
        assertEquals(1, AdReportManager.sent.get(1).status);
        gate.countDown();
        finish();
        int done = stored()[1];
        // After the gate opens, the paused thread stops between 10000 and 20000 bytes. The file
        // length equals the stored finished count.
        assertTrue(done > 10000 && done < 20000);
        assertEquals(done, file().length());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Without a gate, the resume request from the stored offset receives a 206 with the rest
        // of the file.
        gate = null;
        notificationAction("SA_TARGET_YT_NOTIFICATION_CLICK");
        finish();
        assertArrayEquals(APK, Files.readAllBytes(file().toPath()));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resumeWhileRunningKeepsTheThread() throws Exception {
        gate = new CountDownLatch(1);
        start(url);
        DownloadThread thread = running();
        // Two clicks pause and then resume while the thread is still blocked at the gate, and the
        // same thread object stays in the map.
        notificationAction("SA_TARGET_YT_NOTIFICATION_CLICK");
        notificationAction("SA_TARGET_YT_NOTIFICATION_CLICK");
        assertSame(thread, DownloadManager.instance.threads.get(url));
        gate.countDown();
        finish();
        assertArrayEquals(APK, Files.readAllBytes(file().toPath()));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cancelRemovesTheTask() throws Exception {
        gate = new CountDownLatch(1);
        start(url);
        running();
        notificationAction("SA_TARGET_YT_NOTIFICATION_CANCEL");
        // Cancel empties the pending queue, drops the manager entry, removes the notification and
        // unregisters the receiver.
        assertTrue(DownloadUtils.pending.isEmpty());
        assertNull(DownloadUtils.managers.get(url));
        assertTrue(notifications().isEmpty());
        assertFalse(DownloadUtils.receiverRegistrar.registered);
        gate.countDown();
        finish();
        // Once released, the cancelled thread does not complete the file.
        assertTrue(file().length() < 20000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A download of under a hundred bytes completes and installs too. */
    @Test
    public void aTinyDownloadInstalls() throws Exception {
        size = 50;
        start(url);
        finish();
        assertEquals(50, file().length());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A transfer cut short installs nothing and shows as paused; a click resumes it from the stored offset. */
    @Test
    public void aCutTransferShowsPausedAndAClickResumesIt() throws Exception {
        cut = true;
        // Chunked encoding plus cut makes the first transfer end after 10000 bytes, with no length
        // to check it against.
        url = url.replace("/dl/", "/chunked/");
        start(url);
        finish();
        assertEquals("下载暂停 app.apk", title(notifications().get(0)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        notificationAction("SA_TARGET_YT_NOTIFICATION_CLICK");
        finish();
        assertArrayEquals(APK, Files.readAllBytes(file().toPath()));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A URL without ".apk", and a URL with no stored row started directly, are named after the URL; the latter's progress gets a row. */
    @Test
    public void downloadsAreNamedAfterTheirUrl() throws Exception {
        url = url.replace("app.apk", "get?id=1");
        start(url);
        finish();
        // "get?id=1" has no .apk, so the file is named from its last path segment, before the
        // query, with a .bin suffix.
        assertArrayEquals(APK, Files.readAllBytes(new File(file().getParent(), "get.bin").toPath()));
        url = url.replace("get?id=1", "other.apk");
        // Calls startDownload directly, bypassing UrlCheckThread.
        DownloadManager.instance.startDownload(url, DownloadManager.downloadDir);
        finish();
        assertArrayEquals(APK, Files.readAllBytes(new File(file().getParent(), "other.apk").toPath()));
        assertArrayEquals(new int[]{20000, 20000}, stored());
    }
}
