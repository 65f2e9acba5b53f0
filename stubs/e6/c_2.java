package e6;

import java.util.Arrays;
import java.util.List;

/** Stand-in for Kotlin's ArraysKt (R8 name e6.c): firstOrNull, indices, asList. */
public class c_2 {
    public static Object A(Object[] array) {
        return array.length == 0 ? null : array[0];
    }

    public static t6.a_2 B(Object[] array) {
        return new t6.a_2(0, array.length - 1);
    }

    public static List C(Object[] array) {
        return Arrays.asList(array);
    }
}
