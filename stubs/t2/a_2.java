package t2;

/** Stand-in for Kotlin's ResultKt (R8 name t2.a): createFailure. */
public final class a_2 {
    public static Object f(Throwable exception) {
        return new d6.c_2(exception);
    }
}
