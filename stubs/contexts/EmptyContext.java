package contexts;

/** Stand-in for Kotlin's EmptyCoroutineContext. */
public class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
