package o6;

import java.io.Serializable;

/** Stand-in for Kotlin's Ref.BooleanRef (R8 name o6.m). */
public class m_2 implements Serializable {
    public boolean a;
}
