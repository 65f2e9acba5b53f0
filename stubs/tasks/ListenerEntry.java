package tasks;

import java.util.concurrent.Executor;

import app.task.TaskRunnable;

/**
 * Stand-in for a Play services Tasks listener: completion listeners always run, failure listeners
 * after a failure, any other (success) listener after a success; none but completion after a cancel.
 */
public class ListenerEntry {
    public final Object lock = new Object();
    public final Object listener;
    final Executor executor;

    public ListenerEntry(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void onComplete(PendingTask task) {
        boolean failed;
        synchronized (task.lock) {
            if (task.canceled && !(listener instanceof CompletionListener)) {
                return;
            }
            failed = task.exception != null;
        }
        if (listener instanceof CompletionListener) {
            executor.execute(new TaskRunnable(this, task, 27));
        } else if ((listener instanceof FailureListener) == failed) {
            executor.execute(new TaskRunnable(this, task, failed ? 28 : 29));
        }
    }
}
