package handlers;

/** The Sigmob native bridge's listener for the media view (merged lambda, kind 4): it ignores every event. */
public final class ProxyHandler implements n6.p {
    public ProxyHandler(int kind) {
    }

    @Override
    public Object g(Object name, Object args) {
        return null;
    }
}
