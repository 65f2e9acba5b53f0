/*
 * Checks several TaskRunnable and ActionRunnable kinds against a Robolectric activity, each kind
 * chosen by the last constructor argument. The kinds cover the watchdog's error log and optional
 * fallback, a config update that always signals its condition, upload of stored stat records to a
 * local server, starting a scheme intent, and opening an H5 pay page. DynamicConfig and
 * RecordUploader hold static state that the tests change, so reset puts both back after each test.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.ConditionVariable;
import biz.BizContext;
import com.alipay.sdk.app.PayTask;
import com.sun.net.httpserver.HttpServer;
import config.ConfigUpdateTask;
import config.DynamicConfig;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import records.RecordUploader;
import results.ResultStrings;

/** Kinds 0, 1, 23 and ActionRunnable kinds 0, 2. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableAlipayTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final BizContext biz = new BizContext(activity);

    @After
    public void reset() {
        DynamicConfig.getInstance().fallbackEnabled = false;
        RecordUploader.endpoint = null;
    }

    @Test
    public void watchdogLogsAndFallsBackOnlyWhenEnabled() {
        String[] got = {null};
        // With a launcher that has no activity, the watchdog logs ErrActNotCreated. The listener
        // gets the failure result only once fallback is enabled, and that run also marks the error
        // as handled.
        TaskRunnable watchdog = new TaskRunnable(new SchemeLauncher(null, biz), (ResultListener) r -> got[0] = r, 0);
        watchdog.run();
        assertEquals("biz|ErrActNotCreated|", biz.tracker.errors.get(0));
        assertNull(got[0]);
        DynamicConfig.getInstance().fallbackEnabled = true;
        watchdog.run();
        assertEquals(ResultStrings.failureResult(), got[0]);
        assertTrue(biz.errorHandled);
    }

    @Test
    public void configUpdateAlwaysOpensItsCondition() {
        ConditionVariable done = new ConditionVariable();
        new TaskRunnable(done, new ConfigUpdateTask("{\"fallbackEnabled\":true}"), 1).run();
        // block(0) returns at once, so true means the run had already opened the condition.
        // Malformed JSON still opens it, while the exception escapes.
        assertTrue(done.block(0) && DynamicConfig.getInstance().fallbackEnabled);
        ConditionVariable failed = new ConditionVariable();
        assertThrows(IllegalArgumentException.class, () -> new TaskRunnable(failed, new ConfigUpdateTask("{"), 1).run());
        assertTrue(failed.block(0));
    }

    @Test
    public void statUploadSendsUpToFourStored() throws Exception {
        List<String> received = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes());
            received.add(body);
            // A body of bad gets a 500 and any other body gets a 200, with no response body either
            // way.
            exchange.sendResponseHeaders(body.equals("bad") ? 500 : 200, -1);
            exchange.close();
        });
        server.start();
        RecordUploader.endpoint = "http://127.0.0.1:" + server.getAddress().getPort() + "/stat";
        SharedPreferences store = activity.getSharedPreferences("alipay_stat_records", 0);
        for (int i = 1; i <= 5; i++) {
            store.edit().putString("t" + i, "r" + i).commit();
        }
        // The first run posts now and then r1 to r4, leaving r5 stored. The second run's record is
        // empty and is not sent; its only post is bad, which fails with 500, and r5 is not posted
        // after it.
        new TaskRunnable(activity, "now", 23).run();
        store.edit().putString("t0", "bad").commit();
        new TaskRunnable(activity, "", 23).run();
        server.stop(0);
        assertEquals(List.of("now", "r1", "r2", "r3", "r4", "bad"), received);
    }

    @Test
    public void schemeLaunchStartsOrAnswersSchemeFailed() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://pay?o=1"));
        SchemeLauncher launcher = new SchemeLauncher(activity, biz);
        // With an activity, the launcher starts the scheme intent on it.
        new ActionRunnable(launcher, intent, this, 0).run();
        assertEquals(intent, shadowOf(activity).getNextStartedActivity());
        // From here on, starting an activity with no resolvable target throws. With no activity,
        // the launcher logs ErrActNull2, then ErrActEx2 with details, then startActivityEx, and
        // sets its result to scheme_failed.
        shadowOf(activity.getApplication()).checkActivities(true);
        launcher = new SchemeLauncher(null, biz);
        new ActionRunnable(launcher, intent, this, 0).run();
        assertEquals("scheme_failed", launcher.result);
        assertEquals("biz|ErrActNull2|", biz.tracker.errors.get(0));
        assertTrue(biz.tracker.errors.get(1).startsWith("biz|ErrActEx2|"));
        assertEquals("biz|startActivityEx|", biz.tracker.errors.get(2));
    }

    @Test
    public void payTaskCallOpensTheH5Window() {
        // Kind 2 with a PayTask opens the H5 pay activity and passes the URL as its url extra.
        new ActionRunnable(new PayTask(activity), biz, "https://pay.test/h5", 2).run();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.alipay.sdk.app.H5PayActivity", started.getComponent().getClassName());
        assertEquals("https://pay.test/h5", started.getStringExtra("url"));
    }
}
