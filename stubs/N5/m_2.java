package N5;

import java.util.Map;

/** Stand-in for Flutter's MethodCall (R8 name N5.m): a is the method name, b the arguments. */
public final class m_2 {
    public final String a;
    public final Object b;

    public m_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    /** The argument under key, from a map of arguments; null for anything else. */
    public Object a(String key) {
        return b instanceof Map ? ((Map) b).get(key) : null;
    }
}
