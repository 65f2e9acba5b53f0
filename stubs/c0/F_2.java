package c0;

import ads.ReflectiveInvoker;

/** Stand-in for media3's lock-manager update lambda (kind 0 wake lock, 1 Wi-Fi lock; the invoker's lock manager knows which). */
public class F_2 implements Runnable {
    public final ReflectiveInvoker invoker;
    public final boolean enabled;
    public final boolean stayAwake;
    public final int kind;

    public F_2(ReflectiveInvoker invoker, boolean enabled, boolean stayAwake, int kind) {
        this.invoker = invoker;
        this.enabled = enabled;
        this.stayAwake = stayAwake;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((P0.b_2) invoker.context).update(enabled, stayAwake);
    }
}
