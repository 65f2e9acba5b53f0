package collect;

/** Stand-in for Guava's ImmutableList under another name; see FrozenList. */
public class ReadOnlyList extends FixedList {
    public ReadOnlyList(Object[] items) {
        super(items);
    }

    public static ReadOnlyListBuilder builder() {
        return new ReadOnlyListBuilder();
    }
}
