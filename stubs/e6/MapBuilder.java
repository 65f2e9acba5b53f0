package e6;

/** Kotlin's mapOf under the name these files use; the members are e6.p's. */
public class MapBuilder extends p {
}
