package collect;

/** Stand-in for Guava's RegularImmutableList. */
public class RegularFixedList extends ReadOnlyList {
    public RegularFixedList(Object[] items) {
        super(items);
    }
}
