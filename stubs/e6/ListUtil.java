package e6;

import java.util.List;
import java.util.NoSuchElementException;

/** Kotlin's CollectionsKt.first under the name these files use; see e. */
public class ListUtil extends e {
    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }
}
