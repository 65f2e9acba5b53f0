package collections;

/** Kotlin's EmptyMap under the name these files use; see e6.n_2. */
public class EmptyMap extends e6.n_2 {
    public static final EmptyMap EMPTY = new EmptyMap();
}
