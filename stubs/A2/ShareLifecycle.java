package A2;

/** Stand-in for a provider (javax.inject.Provider) under the name the scheduler factory uses. */
public interface ShareLifecycle extends b1.Disposable {
}
