package c0;

import ads.ReflectiveInvoker;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for media3's lock-release lambda: updates, then clears the flag so the main-thread watchdog (DispatchTask 24/26) stands down. */
public class G_2 extends F_2 {
    public final AtomicBoolean pending;

    public G_2(ReflectiveInvoker invoker, AtomicBoolean pending, boolean enabled, boolean stayAwake, int kind) {
        super(invoker, enabled, stayAwake, kind);
        this.pending = pending;
    }

    @Override
    public void run() {
        super.run();
        pending.set(false);
    }
}
