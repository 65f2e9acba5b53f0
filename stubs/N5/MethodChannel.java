package N5;

/** Flutter's MethodChannel under the name these files use; N5.p is one. */
public interface MethodChannel {
    void a(String method, Object arguments, I4.i callback);
}
