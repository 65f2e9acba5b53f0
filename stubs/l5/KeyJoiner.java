package l5;

/** Kotlin's string-template helpers under the name these files use; see util.KeyJoiner. */
public class KeyJoiner extends util.KeyJoiner {
    public static String append(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
