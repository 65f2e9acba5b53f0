/*
 * Checks that SharePlusHandler, built from five providers, answers get() with a ShareComponents
 * holding the exact provided executor, backend registry, work scheduler, event store and guard.
 * One store provider feeds both the event store and the guard slots.
 */
package share;

import static org.junit.Assert.*;

import eventstore.EventStore;
import eventstore.EventStoreConfig;
import java.util.concurrent.Executor;
import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import scheduling.ShareComponents;

@RunWith(RobolectricTestRunner.class)
public class SharePlusHandlerGoogleTest {
    @Test
    public void getBuildsTheSchedulerFromItsProviders() {
        Executor executor = Runnable::run;
        K3.ShareCacheStore registry = name -> null;
        P3.NetworkListener workScheduler = (request, attempt, force) -> { };
        EventStore store = new EventStore(RuntimeEnvironment.getApplication(), "p.db", EventStoreConfig.DEFAULT, () -> 1L, () -> "app");
        Provider storeProvider = () -> store;
        // The raw Provider casts let lambdas of different types be passed to the constructor's
        // parameters.
        SharePlusHandler factory = new SharePlusHandler((Provider) () -> executor, (Provider) () -> registry,
                (Provider) () -> workScheduler, storeProvider, storeProvider);

        ShareComponents parts = (ShareComponents) factory.get();
        assertSame(executor, parts.executor);
        assertSame(registry, parts.backendRegistry);
        assertSame(workScheduler, parts.workScheduler);
        assertSame(store, parts.eventStore);
        // assertSame checks identity, so the guard must be the very store instance, not an equal
        // one.
        assertSame(store, parts.guard);
    }
}
