/*
 * Checks that ShareComponents.schedule stores and schedules an event only for a backend that its
 * name lookup returns. For the cct request, the stored event keeps its metadata plus an
 * sdk-version entry, and one JobScheduler job is queued with the backend name and attempt number
 * 1. The unknown backend leaves no stored event and adds no job.
 */
package ads;

import static org.junit.Assert.*;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import cct.CctEventBackend;
import encoding.Encoding;
import eventstore.EventStore;
import eventstore.EventStoreConfig;
import eventstore.PersistedEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priority.PriorityMapper;
import scheduling.ShareComponents;
import transport.EncodedPayload;
import transport.NetworkRequest;
import transport.TransportEvent;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableGoogleTest {
    @Test
    public void registeredBackendDecoratesAndStoresEventUnknownBackendOnlyLogs() {
        Context context = RuntimeEnvironment.getApplication();
        // The two suppliers return the fixed values 1L and "app".
        EventStore store = new EventStore(context, "k6.db", EventStoreConfig.DEFAULT, () -> 1L, () -> "app");
        CctEventBackend cct = new CctEventBackend();
        // Runnable::run executes the work inline on the test thread, so its results can be checked
        // as soon as schedule returns. The lookup yields cct only for the name "cct" and null
        // otherwise.
        ShareComponents parts = new ShareComponents(Runnable::run, name -> "cct".equals(name) ? cct : null, new P3.d_2(context), store, store);
        // The metadata starts with only the entry a=b.
        TransportEvent event = new TransportEvent("log", 1, 2, new EncodedPayload(new Encoding("proto"), new byte[]{9}), null, new HashMap(Map.of("a", "b")));
        NetworkRequest cctRequest = new NetworkRequest("cct", null, PriorityMapper.Priority.DEFAULT);
        NetworkRequest unknown = new NetworkRequest("nobody", null, PriorityMapper.Priority.DEFAULT);

        parts.schedule(cctRequest, event, null);
        parts.schedule(unknown, event, null);

        List<PersistedEvent> stored = store.loadBatch(cctRequest);
        assertEquals(1, stored.size());
        assertEquals("b", stored.get(0).event.metadata.get("a"));
        // The added sdk-version entry equals the running platform's SDK_INT as a string.
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), stored.get(0).event.metadata.get("sdk-version"));
        assertTrue(store.loadBatch(unknown).isEmpty());
        List<JobInfo> jobs = context.getSystemService(JobScheduler.class).getAllPendingJobs();
        // A single job shows that the unknown backend scheduled nothing.
        assertEquals(1, jobs.size());
        assertEquals("cct", jobs.get(0).getExtras().getString("backendName"));
        assertEquals(1, jobs.get(0).getExtras().getInt("attemptNumber"));
    }
}
