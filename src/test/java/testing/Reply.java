package testing;

import java.util.Arrays;
import java.util.List;

/** A Flutter result that keeps what it was answered: [success, value], [error, code, message, details] or [notImplemented]. */
public final class Reply implements I4.i {
    public List<Object> got;

    @Override
    public void a() {
        got = Arrays.asList("notImplemented");
    }

    @Override
    public void b(String code, String message, Object details) {
        got = Arrays.asList("error", code, message, details);
    }

    @Override
    public void c(Object result) {
        got = Arrays.asList("success", result);
    }
}
