package e6;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for Kotlin's CollectionsKt (R8 name e6.e): firstOrNull, getOrNull, take. */
public class e {
    public static Object D(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static Object E(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static List H(Iterable iterable, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        ArrayList taken = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (taken.size() < count && iterator.hasNext()) {
            taken.add(iterator.next());
        }
        return taken;
    }
}
