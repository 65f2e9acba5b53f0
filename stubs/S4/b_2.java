package S4;

/** Stand-in for Kotlin's RangesKt.coerceIn (R8 name S4.b). */
public final class b_2 {
    public static int e(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }
}
