package Q3;

/** The event store's guard call under its R8 name (Q3.i.i = runCriticalSection). */
public interface i {
    Object i(guard.CriticalSection section);
}
