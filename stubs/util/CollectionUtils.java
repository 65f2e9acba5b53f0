package util;

import java.util.ArrayList;
import java.util.List;

/** Kotlin's CollectionsKt.toList under the name these files use: a copy of the elements. */
public class CollectionUtils {
    public static List toList(Iterable elements) {
        List list = new ArrayList();
        for (Object element : elements) {
            list.add(element);
        }
        return list;
    }
}
