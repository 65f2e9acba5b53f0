package S4;

/** Stand-in for a uni-ad SDK class whose static field is read to load it. */
public class SdkConstants {
    public static int b;
}
