package executors;

import app.task.TaskRunnable;
import java.util.concurrent.ThreadFactory;

/** Stand-in for Glide's GlideExecutor.DefaultThreadFactory: each pool thread runs its task through TaskRunnable kind 24. */
public class PoolThreadConfig implements ThreadFactory {
    public final boolean preventNetworkOperations;

    public PoolThreadConfig(boolean preventNetworkOperations) {
        this.preventNetworkOperations = preventNetworkOperations;
    }

    @Override
    public Thread newThread(Runnable task) {
        return new Thread(new TaskRunnable(this, task, 24), "glide-pool-thread");
    }
}
