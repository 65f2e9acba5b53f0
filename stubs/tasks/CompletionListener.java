package tasks;

/** Stand-in for Play services Tasks' OnCompleteListener. */
public interface CompletionListener {
    void onComplete(PendingTask task);
}
