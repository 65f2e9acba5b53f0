package ads;

/**
 * Reports an error event with its message to a result callback on the thread that runs it.
 */
public final class ErrorNotifier implements Runnable {
    public final int kind;
    public final I4.i callback;
    public final String event;
    public final String message;

    public ErrorNotifier(I4.i callback, String event, String message, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.event = event;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                callback.b(event, message, null);
                return;
            case 1:
                callback.b(event, message, null);
                return;
            default:
                callback.b(event, message, null);
                return;
        }
    }
}
