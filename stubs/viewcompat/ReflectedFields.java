package viewcompat;

import java.lang.reflect.Field;

/** Stand-in for androidx ViewCompat's reflection holder; its field is only touched. */
public class ReflectedFields {
    public static Field viewField;
}
