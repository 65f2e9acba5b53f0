/*
 * Checks that a DialogMessageHandler built with kind 4 marks its JobBatch as timed out once the
 * main looper handles a message. With no jobs it reports a failure through the batch callback.
 * Otherwise it cancels only the futures that have not yet completed.
 */
package app.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import batch.JobBatch;
import job.Job;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogMessageHandlerTest {
    private final List<Object> got = new ArrayList<>();
    /**
     * The callback flattens code, message and the length of its third argument into got, so one
     * report adds exactly three entries.
     */
    private final JobBatch batch = new JobBatch((code, message, ads) -> got.addAll(Arrays.asList(code, message, ads.length())));

    private void timeOut() {
        // Idling the main looper right after posting makes the handler run before the assertions
        // read any state.
        new DialogMessageHandler(batch, Looper.getMainLooper(), 4).sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void kind4WithNoJobsReportsTheTimeout() {
        timeOut();
        assertTrue(batch.timedOut);
        assertEquals(Arrays.asList(-5005, "ad load failed", 0), got);
    }

    @Test
    public void kind4CancelsOnlyTheUnfinishedJobs() {
        CompletableFuture<Object> done = CompletableFuture.completedFuture("ad");
        CompletableFuture<Object> running = new CompletableFuture<>();
        batch.jobs.add(new Job(done));
        batch.jobs.add(new Job(running));
        timeOut();
        assertTrue(batch.timedOut);
        assertTrue(running.isCancelled());
        assertFalse(done.isCancelled());
        assertTrue(got.isEmpty());
    }
}
