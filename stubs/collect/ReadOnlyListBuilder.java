package collect;

import java.util.ArrayList;

/** Stand-in for Guava's ImmutableList.Builder. */
public class ReadOnlyListBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public ReadOnlyListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public RegularFixedList build() {
        return new RegularFixedList(items.toArray());
    }
}
