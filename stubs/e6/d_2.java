package e6;

import java.util.Arrays;
import java.util.Iterator;

/** Stand-in for Kotlin's array-as-sequence (R8 name e6.d, kind 0): iterates the array. */
public final class d_2 implements Iterable {
    public final Object[] a;
    public final int b;

    public d_2(Object[] array, int kind) {
        this.a = array;
        this.b = kind;
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(a).iterator();
    }
}
