package ads;

import util.KeyJoiner;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/* Proxy handler that forwards interface calls by method name and argument list to a callback. */
public final class AdProxyHandler implements InvocationHandler {
    public final int kind;
    public final String name;
    public final n6.p dispatcher;

    @Override
    public Object invoke(Object obj, Method method, Object[] objArr) {
        switch (this.kind) {
            case 0:
                switch (method.getName()) {
                    case "hashCode":
                        return System.identityHashCode(obj);
                    case "toString":
                        return KeyJoiner.appendAndFinish(new StringBuilder("SonarGroMoreProxy("), this.name, "");
                    case "equals":
                        return obj == (objArr == null ? null : e6.c_2.A(objArr));
                }
                String methodName = method.getName();
                Intrinsics.checkNotNullExpressionValue(methodName, "getName(...)");
                return this.dispatcher.g(methodName, objArr != null ? e6.c_2.C(objArr) : e6.m_2.a);
            default:
                switch (method.getName()) {
                    case "hashCode":
                        return System.identityHashCode(obj);
                    case "toString":
                        return KeyJoiner.appendAndFinish(new StringBuilder("SonarUniAdProxy("), this.name, "");
                    case "equals":
                        return obj == (objArr == null ? null : e6.c_2.A(objArr));
                }
                String str = method.getName();
                Intrinsics.checkNotNullExpressionValue(str, "getName(...)");
                return this.dispatcher.g(str, objArr != null ? e6.c_2.C(objArr) : e6.m_2.a);
        }
    }

    public AdProxyHandler(String str, n6.p dispatcher, int i) {
        this.kind = i;
        this.name = str;
        this.dispatcher = dispatcher;
    }
}
