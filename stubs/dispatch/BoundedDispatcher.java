package dispatch;

import app.task.TaskRunnable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import scheduling.TaskDispatcher;

/** Stand-in for kotlinx.coroutines' LimitedDispatcher (parallelism 1): one worker (TaskRunnable kind 2) runs the queued blocks in turn. */
public class BoundedDispatcher {
    public final TaskDispatcher dispatcher;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final AtomicBoolean running = new AtomicBoolean();

    public BoundedDispatcher(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void dispatch(Runnable block) {
        queue.add(block);
        if (running.compareAndSet(false, true)) {
            Runnable first = nextTask();
            if (first != null) {
                dispatcher.dispatch(this, new TaskRunnable(this, first, 2));
            }
        }
    }

    /** The next queued block, or null after giving up the worker slot when the queue is empty. */
    public Runnable nextTask() {
        while (true) {
            Runnable next = queue.poll();
            if (next != null) {
                return next;
            }
            running.set(false);
            if (queue.isEmpty() || !running.compareAndSet(false, true)) {
                return null;
            }
        }
    }
}
