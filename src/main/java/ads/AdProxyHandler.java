/*
 * Invocation handler behind the reflective listener proxies. The three Object methods are answered
 * locally. Every other interface call goes to a Function2 as the method name plus its argument
 * list, and the Function2's return value goes back to the proxy's caller.
 */
package ads;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/* Proxy handler that forwards interface calls by method name and argument list to a callback. */
public final class AdProxyHandler implements InvocationHandler {
    /**
     * Only changes the prefix used by toString; the two branches otherwise behave the same.
     */
    public final int kind;
    public final String name;
    public final Function2 dispatcher;

    @Override
    public Object invoke(Object obj, Method method, Object[] objArr) {
        switch (this.kind) {
            case 0:
                switch (method.getName()) {
                    case "hashCode":
                        // Identity hash and identity equality let proxies serve as map or list
                        // entries without ever reaching the dispatcher.
                        return System.identityHashCode(obj);
                    case "toString":
                        return new StringBuilder("SonarGroMoreProxy(").append(this.name).append("").toString();
                    case "equals":
                        return obj == (objArr == null ? null : ArraysKt.firstOrNull(objArr));
                }
                String methodName = method.getName();
                Intrinsics.checkNotNullExpressionValue(methodName, "getName(...)");
                // Java passes null args for no-argument methods; this becomes an empty list, so
                // dispatchers can index it with getOrNull.
                return this.dispatcher.invoke(methodName, objArr != null ? ArraysKt.asList(objArr) : CollectionsKt.emptyList());
            default:
                switch (method.getName()) {
                    case "hashCode":
                        return System.identityHashCode(obj);
                    case "toString":
                        return new StringBuilder("SonarUniAdProxy(").append(this.name).append("").toString();
                    case "equals":
                        return obj == (objArr == null ? null : ArraysKt.firstOrNull(objArr));
                }
                String str = method.getName();
                Intrinsics.checkNotNullExpressionValue(str, "getName(...)");
                return this.dispatcher.invoke(str, objArr != null ? ArraysKt.asList(objArr) : CollectionsKt.emptyList());
        }
    }

    public AdProxyHandler(String name, Function2 dispatcher, int kind) {
        this.kind = kind;
        this.name = name;
        this.dispatcher = dispatcher;
    }
}
