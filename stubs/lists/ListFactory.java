package lists;

import java.util.Collections;
import java.util.List;

/** Kotlin's listOf(element) under the name these files use. */
public class ListFactory {
    public static List singleton(Object element) {
        return Collections.singletonList(element);
    }
}
