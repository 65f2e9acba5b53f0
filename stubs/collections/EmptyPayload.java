package collections;

import java.util.Map;

/** Kotlin's EmptyMap under the name dispatch.DispatchTask uses. */
public class EmptyPayload {
    public static final Map INSTANCE = e6.n_2.a;
}
