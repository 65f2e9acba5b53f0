package v3;

/** Stand-in for an unidentified library class (R8 name v3.d); ReflectionBridge only stores it. */
public class d_2 {
}
