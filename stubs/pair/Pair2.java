package pair;

/** kotlin.Pair under the name these files use; the values are d6.b_2's. */
public class Pair2 extends d6.b_2 {
    public Pair2(Object first, Object second) {
        super(first, second);
    }
}
