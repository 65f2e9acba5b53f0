package N5;

/** Stand-in for Flutter's MethodChannel.MethodCallHandler (R8 name N5.n). */
public interface n_2 {
    void onMethodCall(m_2 call, o_2 result);
}
