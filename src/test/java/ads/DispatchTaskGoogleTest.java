/*
 * Runs the event upload path against a real EventStore and a recording CctEventBackend. Events are
 * stored through TaskDispatcher, which schedules a JobScheduler job; JobInfoSchedulerService then
 * hands that job to the static uploader. The uploader sends events that are still fresh, reports
 * old ones as dropped, empties the store and finishes the job. When the store cannot be opened or
 * there is no network, DispatchTask reschedules with the attempt number raised by one and still
 * runs its completion callback.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.ConnectivityManager;

import cct.CctEventBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import encoding.Encoding;
import eventstore.EventStore;
import eventstore.EventStoreConfig;
import eventstore.PersistedEvent;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import metrics.DroppedEvent;
import metrics.LogSourceMetrics;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priority.PriorityMapper;
import scheduling.ShareComponents;
import transport.EncodedPayload;
import transport.TransportEvent;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskGoogleTest {
    /**
     * Thirty days in milliseconds, so subtracting eight days still gives a positive time.
     */
    static final long NOW = 30L * 86400000;
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every event and job here belongs to the `cct` backend with these extras at VERY_LOW
     * priority.
     */
    final J3.i request = new J3.i("cct", new byte[]{3}, PriorityMapper.Priority.VERY_LOW);
    final CctEventBackend cct = new CctEventBackend();
    final P3.d_2 workScheduler = new P3.d_2(context);
    EventStore store;

    @Before
    public void setUp() {
        // The store sees a fixed clock at NOW, so event ages are exact.
        store = new EventStore(context, "up.db", EventStoreConfig.DEFAULT, () -> NOW, () -> "app");
        // The service reads this static field, and `Runnable::run` makes the whole upload run
        // synchronously inside the test.
        JobInfoSchedulerService.uploader = new P3.j_2(context, name -> cct, store, workScheduler, Runnable::run, store);
    }

    /**
     * Fails unless exactly one job is pending, then returns it.
     */
    JobInfo onlyJob() {
        List<JobInfo> jobs = context.getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(1, jobs.size());
        return jobs.get(0);
    }

    @Test
    public void scheduledJobUploadsStoredEventsDropsOldOnesAndFinishes() {
        ShareComponents parts = new ShareComponents(Runnable::run, name -> cct, workScheduler, store, store);
        // One event is eight days old and one is current; the old one must come back as dropped
        // for being too old.
        for (long millis : new long[]{NOW - 8L * 86400000, NOW}) {
            TransportEvent event = new TransportEvent("log", millis, 0, new EncodedPayload(new Encoding("proto"), new byte[]{(byte) millis}), null, new HashMap());
            new app.task2.TaskDispatcher(parts, request, event, 1).storeEvent();
        }
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);

        // The job parameters reuse the pending job's extras, so the service uploads exactly what
        // was scheduled.
        service.onStartJob(new JobParameters(null, null, 1, onlyJob().getExtras(), null, null, 0, false, false, false, null, null, null));

        assertEquals(1, cct.sent.size());
        // Only the event stamped NOW is sent.
        assertEquals(NOW, ((PersistedEvent) cct.sent.get(0)).event.eventMillis);
        DroppedEvent tooOld = (DroppedEvent) ((LogSourceMetrics) cct.metrics.sources.get(0)).events.get(0);
        assertEquals(metrics.DropReason.MESSAGE_TOO_OLD, tooOld.reason);
        // The eight-day-old event is counted once as MESSAGE_TOO_OLD in the metrics for the first
        // log source.
        assertEquals(1, tooOld.count);
        assertTrue(store.loadBatch(request).isEmpty());
        assertTrue(shadowOf(service).getIsJobFinished());
    }

    @Test
    public void offlineOrLockedStoreSchedulesTheNextAttempt() throws Exception {
        boolean[] done = {false};
        // A temp file used as a parent directory makes `x.db` impossible to create, so the store
        // cannot be opened.
        File notADirectory = File.createTempFile("store", ".db");
        EventStore locked = new EventStore(context, notADirectory.getPath() + "/x.db", EventStoreConfig.DEFAULT, () -> NOW, () -> "app");
        // Attempt 4 fails, so the next job carries attempt 5 and the completion callback still
        // runs.
        new DispatchTask(new P3.j_2(context, name -> cct, locked, workScheduler, Runnable::run, locked), request, 4, () -> done[0] = true).run();
        assertEquals(5, onlyJob().getExtras().getInt("attemptNumber"));
        assertTrue(done[0]);

        done[0] = false;
        // Removing the active network makes attempt 7 reschedule as attempt 8 without sending
        // anything.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        new DispatchTask(JobInfoSchedulerService.uploader, request, 7, () -> done[0] = true).run();
        assertEquals(8, onlyJob().getExtras().getInt("attemptNumber"));
        assertTrue(done[0]);
        assertTrue(cct.sent.isEmpty());
    }
}
