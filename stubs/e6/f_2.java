package e6;

import java.util.Arrays;
import java.util.List;

/** Stand-in for Kotlin's listOf (R8 name e6.f). */
public class f_2 {
    public static List z(Object... elements) {
        return Arrays.asList(elements);
    }
}
