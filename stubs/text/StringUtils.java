/** Stand-in for Kotlin's string-template concat under the name ads/TaskRunnable uses. */
package text;

public class StringUtils {
    public static String concat(String first, String second) {
        return first + second;
    }
}
