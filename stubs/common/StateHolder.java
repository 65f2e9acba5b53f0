package common;

/** Stand-in for media3's BackgroundThreadStateHandler: value is the background state, shownValue the foreground one. */
public class StateHolder {
    public Object value;
    public Object shownValue;
    public final Object callbackHandler;

    public StateHolder(Object initial, HandlerWrapper callbackHandler) {
        this.value = initial;
        this.shownValue = initial;
        this.callbackHandler = callbackHandler;
    }
}
