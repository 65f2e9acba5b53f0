package d6;

import java.io.Serializable;

/** Stand-in for kotlin.Result.Failure (R8 name d6.c): the value of a failed result. */
public class c_2 implements Serializable {
    public final Throwable a;

    public c_2(Throwable exception) {
        this.a = exception;
    }
}
