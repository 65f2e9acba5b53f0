package collections;

import java.util.Map;

/** Kotlin's mapOf under the name these files use; the maps are e6.p's. */
public class MapBuilder extends e6.p {
    public static Map of(d6.b_2[] pairs) {
        return o(pairs);
    }

    public static Map mapOf(d6.b_2[] pairs) {
        return o(pairs);
    }

    public static Map singletonOf(d6.b_2 pair) {
        return n(pair);
    }

    public static Map singletonMap(d6.b_2 pair) {
        return n(pair);
    }
}
