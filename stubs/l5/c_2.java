package l5;

/** Stand-in for Kotlin's string-template concat helper (R8 name l5.c). */
public class c_2 {
    public static String d(String first, String second, String third) {
        return first + second + third;
    }
}
