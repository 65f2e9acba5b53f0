package locations;

/** Stand-in for geolocator's success listeners: kind 1 starts updates on target, others hand the location to target. */
public class SuccessDispatcher {
    public final int kind;
    public final Object target;

    public SuccessDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
