package v3;

/** Stand-in for an unidentified library class (R8 name v3.f) bound to the ReflectionBridge that creates it. */
public class f_2 {
    public final Object owner;

    public f_2(Object owner) {
        this.owner = owner;
    }
}
