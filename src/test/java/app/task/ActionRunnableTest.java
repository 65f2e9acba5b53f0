/*
 * Checks three kinds of ActionRunnable, chosen by the last constructor argument. Kind 1 runs a
 * call and posts its result through a handler, kind 3 stores an entry and then replies, and kind 8
 * downloads a zip into a cleared directory. Robolectric provides the main looper and the
 * preferences, and a local HTTP server serves the download.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import config.ResourceInfo;
import downloads.DownloadCallback;
import storage.EntryStore;
import storage.StoredEntry;
import testing.Reply;
import updates.PackageUpdater;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void kind1RepliesTheCallResultOnTheHandler() {
        List<Object> got = new ArrayList<>();
        Handler main = new Handler(Looper.getMainLooper());
        // Both results are posted rather than delivered at once, so the list stays empty until the
        // main looper is idled. A throwing call delivers null.
        new ActionRunnable(main, (consumers.ResultCallable) () -> "done", (consumers.ResultConsumer) got::add, 1).run();
        new ActionRunnable(main, (consumers.ResultCallable) () -> { throw new Exception("x"); },
                (consumers.ResultConsumer) got::add, 1).run();
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("done", null), got);
    }

    @Test
    public void kind3SavesTheEntryThenReplies() {
        EntryStore store = new EntryStore(context, "entries");
        Reply reply = new Reply();
        new ActionRunnable(store, new StoredEntry("theme", "dark"), reply, 3).run();
        assertEquals("dark", store.preferences.getString("theme", null));
        // After the entry is saved, the reply receives success with a null second value.
        assertEquals(Arrays.asList("success", null), reply.got);
    }

    @Test
    public void defaultDownloadsTheZipIntoAFreshWorkDir() throws Exception {
        // Port 0 binds a free loopback port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pack.zip", exchange -> {
            byte[] body = "PK-zip-bytes".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            File dir = new File(context.getCacheDir(), "pack");
            dir.mkdirs();
            // old.txt shows that the directory is emptied before the download, leaving only
            // downloading.zip.
            new File(dir, "old.txt").createNewFile();
            PackageUpdater updater = new PackageUpdater(dir.getPath());
            // The flag is set to true beforehand so the test shows the run clears it on both
            // success and failure.
            updater.downloading = true;
            new ActionRunnable(updater, new ResourceInfo(base + "/pack.zip"), new DownloadCallback(updater), 8).run();
            assertArrayEquals(new String[] {"downloading.zip"}, dir.list());
            assertEquals("PK-zip-bytes", new String(Files.readAllBytes(new File(dir, "downloading.zip").toPath())));
            assertFalse(updater.downloading);

            updater.downloading = true;
            // An unregistered path answers 404, so the run leaves the directory empty and still
            // clears downloading.
            new ActionRunnable(updater, new ResourceInfo(base + "/missing.zip"), new DownloadCallback(updater), 8).run();
            assertEquals(0, dir.list().length);
            assertFalse(updater.downloading);
        } finally {
            // The server is stopped in finally so that a failed assertion does not leave it
            // running.
            server.stop(0);
        }
    }
}
