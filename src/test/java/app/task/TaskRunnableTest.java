/*
 * Robolectric tests run single TaskRunnable kinds and nearby helpers directly and check the
 * visible effect of each. These cover a batching dispatcher, value and font delivery, script
 * evaluation, network callback removal, pool thread policy and the overflow popup. Each test
 * builds its own collaborators and calls run() on the current thread, so effects can be asserted
 * right after. The shared got list collects whatever the callbacks deliver.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.StrictMode;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import dispatch.BoundedDispatcher;
import executors.PoolThreadConfig;
import holders.CallbackHolder;
import menus.MenuModel;
import menuviews.OverflowPresenter;
import menuviews.PopupWindowController;
import platform.NetworkWatcher;
import scheduling.TaskDispatcher;
import values.ValueBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * JUnit creates a new instance for each test, so this list starts empty in every test.
     */
    private final List<Object> got = new ArrayList<>();

    @Test
    public void kind2RunsQueuedTasksInOrderAndYieldsAfter16() {
        List<Runnable> posted = new ArrayList<>();
        // Captures each drain runnable the dispatcher posts, so the test decides when it runs.
        BoundedDispatcher worker = new BoundedDispatcher(new TaskDispatcher(posted::add));
        // The dispatched task's exception goes to this thread's uncaught handler. The old handler
        // is restored in finally so later tests keep it.
        Thread.UncaughtExceptionHandler old = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> got.add(e.getMessage()));
        worker.dispatch(() -> { throw new IllegalStateException("boom"); });
        for (int i = 1; i < 20; i++) {
            int n = i;
            worker.dispatch(() -> got.add(n));
        }
        // Twenty dispatches post only one drain, because later tasks join the queue while a drain
        // is already pending.
        assertEquals(1, posted.size());
        try {
            posted.get(0).run();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(old);
        }
        // One drain ran 16 tasks, the throwing one plus 1 to 15. It kept going after the
        // exception, then posted a second drain instead of continuing.
        assertEquals(Arrays.asList("boom", 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15), got);
        assertEquals(2, posted.size());
        // The second drain runs 16 to 19, bringing the total to 20 and leaving the queue empty.
        posted.get(1).run();
        assertEquals(20, got.size());
        assertNull(worker.nextTask());
    }

    @Test
    public void kinds3And4And20DeliverTheirValue() {
        // Kind 3 passes the typeface to the holder's font callback. A holder with a null callback
        // must not fail, and it adds nothing.
        new TaskRunnable(Typeface.MONOSPACE, new CallbackHolder((fonts.FontCallback) got::add), 3).run();
        new TaskRunnable(Typeface.SERIF, new CallbackHolder(null), 3).run();
        // Kind 4 hands the reply string to the consumer.
        new TaskRunnable((consumers.ResultConsumer) got::add, "reply", 4, false).run();
        ValueBox box = new ValueBox();
        apimanager.ResultDelivery delivery = got::add;
        // Kind 20 delivers nothing while the box's value is unset; after it becomes 7, the same
        // call delivers 7.
        new TaskRunnable(delivery, box, 20).run();
        box.value = 7;
        new TaskRunnable(delivery, box, 20).run();
        assertEquals(Arrays.asList(Typeface.MONOSPACE, "reply", 7), got);
    }

    @Test
    public void kind5EvaluatesTheScript() {
        WebView web = new WebView(RuntimeEnvironment.getApplication());
        // Kind 5 passes the string to the WebView's script evaluation, which the shadow records.
        new TaskRunnable("window.x = 1", web, 5).run();
        assertEquals("window.x = 1", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void kind6UnregistersTheCallback() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkWatcher watcher = new NetworkWatcher(cm);
        cm.registerDefaultNetworkCallback(watcher);
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        // Kind 6 removes the watcher from the ConnectivityManager it was built with, leaving no
        // callbacks registered.
        new TaskRunnable(watcher, watcher, 6).run();
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void kind24RunsThePoolTaskUnderItsPolicyAndSwallowsErrors() throws Exception {
        // A strict pool thread runs its task under a policy other than LAX, and a non-strict one
        // runs it under LAX.
        for (boolean strict : new boolean[] {true, false}) {
            Thread thread = new PoolThreadConfig(strict).newThread(() -> {
                got.add(StrictMode.getThreadPolicy().toString().equals(StrictMode.ThreadPolicy.LAX.toString()));
                throw new RuntimeException("task failed");
            });
            // The task throws, yet got ends up holding only the two booleans, so the exception
            // never reaches this handler.
            thread.setUncaughtExceptionHandler((t, e) -> got.add(e));
            thread.start();
            thread.join();
        }
        assertEquals(Arrays.asList(false, true), got);
    }

    @Test
    public void kind25ShowsTheOverflowPopup() {
        // The menu view is made the content of a live activity, so it sits in a real window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        OverflowPresenter presenter = new OverflowPresenter();
        presenter.menu = new MenuModel(new CallbackHolder((Consumer<Object>) got::add));
        presenter.menuView = root;
        presenter.pendingOpen = () -> { };
        PopupWindowController popup = new PopupWindowController(new View(activity), root);
        // With the menu view in the activity's layout, kind 25 reports the menu to its callback,
        // shows the popup, records it as posted and clears pendingOpen.
        new TaskRunnable(presenter, popup, 25).run();
        assertEquals(Arrays.asList(presenter.menu), got);
        assertTrue(popup.isShowing());
        assertSame(popup, presenter.postedPopup);
        assertNull(presenter.pendingOpen);

        presenter.postedPopup = null;
        // The menu view is replaced by a new View that was never added to the activity, and the
        // popup is then not posted again.
        presenter.menuView = new View(activity);
        new TaskRunnable(presenter, popup, 25).run();
        assertNull(presenter.postedPopup);
    }
}
