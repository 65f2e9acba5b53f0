package share;

import static org.junit.Assert.*;

import eventstore.EventStore;
import eventstore.EventStoreConfig;
import java.util.concurrent.Executor;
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
        c6.ProviderSupplier storeProvider = () -> store;
        SharePlusHandler factory = new SharePlusHandler((c6.ProviderSupplier) () -> executor, (c6.ProviderSupplier) () -> registry,
                (A2.ShareLifecycle) () -> workScheduler, storeProvider, storeProvider);

        ShareComponents parts = (ShareComponents) factory.get();
        assertSame(executor, parts.executor);
        assertSame(registry, parts.backendRegistry);
        assertSame(workScheduler, parts.workScheduler);
        assertSame(store, parts.eventStore);
        assertSame(store, parts.guard);
    }
}
