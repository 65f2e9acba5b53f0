package testing;

import android.os.Looper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.robolectric.Shadows;

/** A Flutter result that keeps what it was answered: [success, value], [error, code, message, details] or [notImplemented]. */
public final class Reply implements I4.i {
    public List<Object> got;

    /** Runs the main looper until this result is answered, for at most ten seconds. */
    public Reply await() {
        for (long end = System.nanoTime() + 10_000_000_000L; got == null && System.nanoTime() < end; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(2_000_000);
        }
        return this;
    }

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
