package C3;

/** Stand-in for an unidentified library class (R8 name C3.i); ReflectionBridge only stores it. */
public class i {
}
