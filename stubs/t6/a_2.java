package t6;

import java.util.Iterator;

/** Stand-in for Kotlin's IntRange (R8 name t6.a), first..last inclusive. */
public class a_2 implements Iterable<Integer> {
    public final int a;
    public final int b;

    public a_2(int first, int last) {
        this.a = first;
        this.b = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new b_2(a, b);
    }
}
