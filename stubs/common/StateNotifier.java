package common;

/** Stand-in for the foreground half of a state update: runs on the callback handler and shows the new value. */
public class StateNotifier implements Runnable {
    public final StateHolder holder;
    public final Object value;
    public final int kind;

    public StateNotifier(StateHolder holder, Object value, int kind) {
        this.holder = holder;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.shownValue = value;
    }
}
