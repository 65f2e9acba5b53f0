package job;

import java.util.concurrent.Future;

/** Stand-in for one ad-load job of a uni-ad batch, running as a Future. */
public class Job {
    public final Future<?> task;

    public Job(Future<?> task) {
        this.task = task;
    }

    public boolean isDone() {
        return task.isDone();
    }

    public void cancel() {
        task.cancel(true);
    }
}
