package o6;

/** Kotlin's Intrinsics under the name these files import; the members are o6.h_2's. */
public class Intrinsics extends o6.h_2 {
}
