/*
 * Answers calls made on a dynamic proxy. toString returns a fixed name, and equals and hashCode go
 * by object identity. Any other method, or a null name, gets Boolean.FALSE.
 */
package ads;

import kotlin.collections.ArraysKt;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class PrivacyConfigHandler implements InvocationHandler {
    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name == null) {
            return Boolean.FALSE;
        }
        switch (name.hashCode()) {
            case -1776922004:
                if (name.equals("toString")) {
                    return "SonarUniAdPrivacyConfig";
                }
                return Boolean.FALSE;
            case -1295482945:
                if (name.equals("equals")) {
                    // Null or empty args give null, so equals is true only when passed this very
                    // proxy instance.
                    return Boolean.valueOf(proxy == (args != null ? ArraysKt.firstOrNull(args) : null));
                }
                return Boolean.FALSE;
            case 147696667:
                if (name.equals("hashCode")) {
                    return Integer.valueOf(System.identityHashCode(proxy));
                }
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }
}
