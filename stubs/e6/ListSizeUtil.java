package e6;

import java.util.List;

/** Kotlin's listOf and lastIndex under the name these files use; see f_2. */
public class ListSizeUtil extends f_2 {
    public static int lastIndex(List list) {
        return list.size() - 1;
    }
}
