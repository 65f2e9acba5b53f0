package priority;

/** Stand-in for datatransport's PriorityMapping: a priority as the int stored for it, and back. */
public class PriorityMapper {
    public enum Priority { DEFAULT, VERY_LOW, HIGHEST }

    public static int toValue(Priority priority) {
        return priority.ordinal();
    }

    public static Priority fromValue(int value) {
        return Priority.values()[value];
    }
}
