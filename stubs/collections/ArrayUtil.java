package collections;

import java.util.List;

/** Kotlin's ArraysKt firstOrNull and asList under the name these files use; see e6.c_2. */
public class ArrayUtil extends e6.c_2 {
    public static Object first(Object[] array) {
        return A(array);
    }

    public static List toList(Object[] array) {
        return C(array);
    }
}
