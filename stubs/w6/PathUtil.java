package w6;

/** Kotlin's startsWith under the name these files use. */
public class PathUtil {
    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
