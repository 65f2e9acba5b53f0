package tasks;

import java.util.concurrent.Executor;

import app.task.TaskRunnable;

/** Stand-in for a Play services Tasks continuation: once the source task ends, it finishes task. */
public class TaskCompleter extends ListenerEntry {
    public final PendingTask task;

    public TaskCompleter(Executor executor, PendingTask task) {
        super(executor, null);
        this.task = task;
    }

    @Override
    void onComplete(PendingTask source) {
        executor.execute(new TaskRunnable(this, source, 26));
    }
}
