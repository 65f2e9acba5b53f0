package channel;

/** Flutter's MethodChannel.Result under the name these files use; I4.i is one. */
public interface ResultCallback {
    void success(Object result);

    void error(String code, String message, Object details);
}
