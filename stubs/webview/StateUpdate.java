package webview;

/** Stand-in for the state update function of media3's BackgroundThreadStateHandler. */
public interface StateUpdate {
    Object apply(Object state);
}
