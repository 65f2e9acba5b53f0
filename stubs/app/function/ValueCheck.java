package app.function;

/** Stand-in for a Kotlin predicate (Function1 returning Boolean). */
public interface ValueCheck {
    Boolean canHandle(Object data);
}
