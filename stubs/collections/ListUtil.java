package collections;

import java.util.List;

/** Kotlin's firstOrNull and getOrNull under the name these files use; see e6.e. */
public class ListUtil extends e6.e {
    public static Object firstOrNull(List list) {
        return D(list);
    }

    public static Object getOrNull(int index, List list) {
        return E(index, list);
    }
}
