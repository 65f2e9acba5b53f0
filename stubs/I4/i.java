package I4;

/**
 * Stand-in for Flutter's MethodChannel.Result (R8 name I4.i): c answers success, b an error, a
 * "not implemented". The readable names of the other files' Result types map onto them.
 */
public interface i extends N5.o_2, channel.ResultCallback, channel.MethodResult, result.ResultCallback, replies.ResultCallback {
    void a();

    void b(String code, String message, Object details);

    void c(Object result);

    @Override
    default void success(Object result) {
        c(result);
    }

    @Override
    default void error(String code, String message, Object details) {
        b(code, message, details);
    }
}
