/*
 * Runs DispatchTask kinds 16, 17, 20, 28 and a default case directly on the test thread, each
 * built from a target, an argument and a kind. The tests check the order of session start against
 * handle storage, how the registry moves pending session tasks to active while dropping keys of
 * inactive ones, and a full stream copy. They also check that kind 29 adds a view to a group.
 */
package dispatch;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sessions.SessionHandle;
import sessions.SessionTask;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void kind16StartsTheHandleThenStoresItBeforeReady() {
        List<Object> seen = new ArrayList<>();
        SessionTask task = new SessionTask();
        SessionHandle handle = new SessionHandle();
        handle.onStart = () -> seen.add(task.handle);
        task.onReady = () -> seen.add(task.handle);
        new DispatchTask(task, handle, 16).run();
        // The null entry shows onStart ran before task.handle was assigned, while onReady already
        // sees the handle.
        assertEquals(Arrays.asList(null, handle), seen);
    }

    /**
     * Builds a task whose handle has the given session key and whose ref reports the given active
     * flag.
     */
    private SessionTask task(Object key, boolean active) {
        SessionTask task = new SessionTask();
        task.handle = new SessionHandle();
        task.handle.sessionKey = key;
        task.handle.ref = new refs.SessionRef();
        task.handle.ref.state = (sessions.SessionState) () -> active;
        return task;
    }

    @Test
    public void kind17ActivatesTheTaskAndDropsTheKeyOfAnInactiveOne() {
        registry.SessionRegistry registry = new registry.SessionRegistry();
        SessionTask earlier = task("a", true);
        SessionTask inactive = task("b", false);
        SessionTask live = task("c", true);
        registry.active.add(earlier);
        registry.pending.addAll(Arrays.asList(inactive, live));
        for (SessionTask t : Arrays.asList(earlier, inactive, live)) {
            registry.byKey.put(t.handle.key(), t);
        }
        // Only the inactive task's key is removed; refreshed then lists it followed by the task
        // that was already active.
        new DispatchTask(registry, inactive, 17).run();
        assertEquals(Arrays.asList(inactive, earlier), registry.refreshed);
        new DispatchTask(registry, live, 17).run();
        assertTrue(registry.pending.isEmpty());
        assertEquals(3, registry.active.size());
        assertEquals(Arrays.asList("a", "c"), new ArrayList<>(new java.util.TreeSet<>(registry.byKey.keySet())));
        // The second dispatch adds three refresh entries to the first two, matching the three
        // tasks then active.
        assertEquals(5, registry.refreshed.size());
    }

    @Test
    public void kind20CopiesTheStream() {
        // A 20000-byte input checks that the whole stream is copied, not just a first read.
        byte[] data = new byte[20000];
        Arrays.fill(data, (byte) 7);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new DispatchTask(new ByteArrayInputStream(data), out, 20).run();
        assertArrayEquals(data, out.toByteArray());
    }

    @Test
    public void kind28AndDefaultReachTheirSigmobCalls() {
        com.sigmob.sdk.base.p target = new com.sigmob.sdk.base.p();
        new DispatchTask(target, context, 28).run();
        assertArrayEquals(new Object[] {target, context}, com.sigmob.sdk.base.services.a_2.last);

        FrameLayout group = new FrameLayout(context);
        View view = new View(context);
        new DispatchTask(group, view, 29).run();
        assertSame(view, group.getChildAt(0));
    }
}
