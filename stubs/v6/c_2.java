package v6;

import java.util.Iterator;

/**
 * Stand-in for Kotlin's merged sequences (R8 name v6.c): kind 2 maps each element through the
 * function, kind 0 drops the elements for which the function answers true (filterNot).
 */
public final class c_2 implements Iterable {
    public final Iterable a;
    public final functions.ValueGetter b;
    public final int c;

    public c_2(Object sequence, Object function, int kind) {
        this.a = (Iterable) sequence;
        this.b = (functions.ValueGetter) function;
        this.c = kind;
    }

    @Override
    public Iterator iterator() {
        return new b_2(this);
    }
}
