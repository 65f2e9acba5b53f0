package collections;

/** Kotlin's getOrNull under the name these files use; see ListUtil. */
public class ListAccess extends ListUtil {
}
