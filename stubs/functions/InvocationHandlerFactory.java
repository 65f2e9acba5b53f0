package functions;

/** Kotlin's Function2 under the name these files use: handle is n6.p's g. */
public interface InvocationHandlerFactory extends n6.p {
    Object handle(Object first, Object second);

    @Override
    default Object g(Object first, Object second) {
        return handle(first, second);
    }
}
