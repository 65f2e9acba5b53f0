package o6;

import java.io.Serializable;

/** Stand-in for Kotlin's Ref.IntRef (R8 name o6.n). */
public class n_2 implements Serializable {
    public int a;
}
