package text;

/** Kotlin's isBlank and trim under the name these files use; see w6.d_2. */
public class StringUtil extends w6.d_2 {
    public static boolean isBlank(String text) {
        return I(text);
    }

    public static CharSequence trim(String text) {
        return N(text);
    }
}
