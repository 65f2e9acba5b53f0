package util;

/** Kotlin's string-template helpers under the name these files use; see l5.c_2. */
public class KeyJoiner extends l5.c_2 {
    public static String join(String first, String second, String third) {
        return d(first, second, third);
    }

    public static String join(StringBuilder builder, String second, String third) {
        return builder.append(second).append(third).toString();
    }

    public static String appendAndFinish(StringBuilder builder, String second, String third) {
        return join(builder, second, third);
    }
}
