package n6;

/** Stand-in for Kotlin's Function2 (R8 name n6.p): g is invoke. */
public interface p {
    Object g(Object first, Object second);
}
