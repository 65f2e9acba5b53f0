package handlers;

import kotlin.jvm.functions.Function2;

/** The Sigmob native bridge's listener for the media view (merged lambda, kind 4): it ignores every event. */
public final class ProxyHandler implements Function2 {
    public ProxyHandler(int kind) {
    }

    @Override
    public Object invoke(Object name, Object args) {
        return null;
    }
}
