package v6;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for the iterator of Kotlin's merged sequences (R8 name v6.b); see c_2. */
public final class b_2 implements Iterator {
    public final c_2 a;
    public final Iterator b;
    private boolean ready;
    private Object nextItem;

    public b_2(c_2 sequence) {
        this.a = sequence;
        this.b = sequence.a.iterator();
    }

    @Override
    public boolean hasNext() {
        while (!ready && b.hasNext()) {
            Object item = b.next();
            if (a.c == 2) {
                nextItem = a.b.get(item);
                ready = true;
            } else if (!Boolean.TRUE.equals(a.b.get(item))) {
                nextItem = item;
                ready = true;
            }
        }
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        return nextItem;
    }
}
