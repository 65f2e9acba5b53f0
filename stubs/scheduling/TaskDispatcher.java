package scheduling;

import java.util.concurrent.Executor;

/** Stand-in for kotlinx.coroutines' CoroutineDispatcher: runs the blocks it is given on its executor. */
public class TaskDispatcher {
    public final Executor executor;

    public TaskDispatcher(Executor executor) {
        this.executor = executor;
    }

    public boolean isDispatchNeeded(Object context) {
        return true;
    }

    public void dispatch(Object context, Runnable block) {
        executor.execute(block);
    }
}
