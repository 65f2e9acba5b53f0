package U5;

/**
 * Stand-in for Kotlin's merged lambda class (R8 name U5.a): kind 7 is the "is null" predicate of
 * filterNotNull; kind 5 is the empty reply of a Pigeon send, which answers null.
 */
public class a_2 implements kotlin.jvm.functions.Function1 {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (a == 7) {
            return value == null;
        }
        return null;
    }
}
