package collections;

import java.util.List;

/** Kotlin's EmptyList under the name these files use. */
public class EmptyLists {
    public static final List EMPTY = e6.m_2.a;
}
