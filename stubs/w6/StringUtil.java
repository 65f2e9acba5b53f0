package w6;

/** Kotlin's isBlank and lastIndexOf under the name these files use; see d_2. */
public class StringUtil extends d_2 {
    public static boolean isBlank(String text) {
        return I(text);
    }

    /** Kotlin's lastIndexOf$default: the mask 6 leaves the start index and ignoreCase at their defaults. */
    public static int lastIndexOf(String text, String part, int startIndex, int mask) {
        return text.lastIndexOf(part, (mask & 2) != 0 ? text.length() - 1 : startIndex);
    }
}
