package tasks;

import java.util.ArrayDeque;

/** Stand-in for Play services' Task: a result or an exception, set once and handed to its listeners. */
public class PendingTask {
    public final Object lock = new Object();
    public final Queue listenerQueue = new Queue();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    private Object result;

    /**
     * Before completion or after a cancel this returns the result field, where Play services
     * throws IllegalStateException or CancellationException.
     */
    public Object getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            return result;
        }
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    /**
     * A null exception is accepted, unlike Play services, which rejects it.
     */
    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(Object value, Exception e) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
        }
        listenerQueue.flush(this);
    }

    public PendingTask addListener(ListenerEntry entry) {
        synchronized (listenerQueue.entries) {
            listenerQueue.entries.add(entry);
        }
        synchronized (lock) {
            if (!complete) {
                return this;
            }
        }
        listenerQueue.flush(this);
        return this;
    }

    /** The listeners still waiting; flush hands each the finished task once. */
    public static final class Queue {
        final ArrayDeque<ListenerEntry> entries = new ArrayDeque<>();

        public void flush(PendingTask task) {
            while (true) {
                ListenerEntry entry;
                synchronized (entries) {
                    entry = entries.poll();
                }
                if (entry == null) {
                    return;
                }
                entry.onComplete(task);
            }
        }
    }
}
