package e6;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Kotlin's MapsKt (R8 name e6.p): mapOf over pairs, in their order. */
public class p {
    public static Map o(d6.b_2... pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length);
        for (d6.b_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }

    public static Map n(d6.b_2 pair) {
        return Collections.singletonMap(pair.a, pair.b);
    }
}
