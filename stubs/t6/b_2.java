package t6;

import java.util.Iterator;

/** Stand-in for Kotlin's IntProgressionIterator (R8 name t6.b): c is hasNext, a() is nextInt. */
public final class b_2 implements Iterator<Integer> {
    public final int b;
    public boolean c;
    public int d;

    public b_2(int first, int last) {
        this.b = last;
        this.c = first <= last;
        this.d = first;
    }

    public int a() {
        if (!c) {
            throw new java.util.NoSuchElementException();
        }
        int value = d;
        if (value == b) {
            c = false;
        } else {
            d++;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return c;
    }

    @Override
    public Integer next() {
        return a();
    }
}
