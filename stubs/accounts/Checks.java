package accounts;

/** Stand-in for Play services' Preconditions. */
public class Checks {
    public static Object notNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
