package collect;

import java.util.AbstractList;

/** Stand-in for Guava's ImmutableList. */
public class FrozenList extends AbstractList {
    private final Object[] items;

    public FrozenList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
