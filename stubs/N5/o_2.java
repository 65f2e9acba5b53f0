package N5;

/** Stand-in for Flutter's MethodChannel.Result type (R8 name N5.o); its members are on I4.i. */
public interface o_2 {
}
