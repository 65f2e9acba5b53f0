package util;

/** Kotlin's listOf under the name these files use; see collections.ListSizeUtil. */
public class ListSizeUtil extends collections.ListSizeUtil {
}
