package runtime;

/** Kotlin's Ref.BooleanRef under the name these files use, with its field named value. */
public class MutableFlag extends o6.m_2 {
    public boolean value;
}
