package collect;

import java.util.Collection;

/** Stand-in for Guava's ImmutableList under another name; see FrozenList. */
public class FixedList extends FrozenList {
    public FixedList(Object[] items) {
        super(items);
    }

    public static FixedList copyOf(Collection items) {
        return items instanceof FixedList ? (FixedList) items : new RegularFixedList(items.toArray());
    }
}
