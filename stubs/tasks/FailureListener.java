package tasks;

/** Stand-in for Play services Tasks' OnFailureListener. */
public interface FailureListener {
    void onFailure(Exception exception);
}
