package util;

import java.util.List;

/** Kotlin's listOf under the name these files use; see e6.f_2. */
public class ListSizeUtil extends e6.f_2 {
    public static List listOf(Object... elements) {
        return z(elements);
    }
}
