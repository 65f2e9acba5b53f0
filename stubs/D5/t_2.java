package D5;

/**
 * Stand-in for an R8-merged class (R8 name D5.t_2): b is what the instance works on, kind picks the
 * job. Kind 12 is datatransport's event-store clean-up, run under the store's guard.
 */
public class t_2 implements guard.CriticalSection {
    public final Object b;
    public final int kind;

    public t_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public Object storeEvent() {
        return ((Q3.d_2) b).cleanUp();
    }
}
