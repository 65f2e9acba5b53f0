package e6;

import java.util.Collections;
import java.util.List;

/** Stand-in for Kotlin's EmptyList (R8 name e6.m). */
public class m_2 {
    public static final List a = Collections.emptyList();
}
