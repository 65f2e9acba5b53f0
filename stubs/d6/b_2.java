package d6;

import java.io.Serializable;

/** Stand-in for kotlin.Pair (R8 name d6.b): a is the first value, b the second. */
public class b_2 implements Serializable {
    public final Object a;
    public final Object b;

    public b_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && o6.h_2.areEqual(a, ((b_2) other).a) && o6.h_2.areEqual(b, ((b_2) other).b);
    }

    @Override
    public int hashCode() {
        return 31 * (a == null ? 0 : a.hashCode()) + (b == null ? 0 : b.hashCode());
    }

    @Override
    public String toString() {
        return "(" + a + ", " + b + ")";
    }
}
