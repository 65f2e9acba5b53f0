package intrinsics;

/** Kotlin's lateinit check under the name these files use. */
public class Checks {
    public static void uninitializedProperty(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
