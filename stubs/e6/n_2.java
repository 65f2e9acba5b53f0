package e6;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** Stand-in for Kotlin's EmptyMap (R8 name e6.n). */
public class n_2 extends AbstractMap {
    public static final n_2 a = new n_2();

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
