package player;

/** Stand-in for one renderer event (its analytics code and value). */
public class PlayerEvent {
    public final int code;
    public final Object value;

    public PlayerEvent(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
