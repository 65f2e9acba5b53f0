package functions;

/** Stand-in for Kotlin's Function1 (invoke), under the name these files use. */
public interface ValueGetter {
    Object get(Object value);
}
