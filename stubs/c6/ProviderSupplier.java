package c6;

/** Stand-in for a provider (javax.inject.Provider) under the name the scheduler factory uses. */
public interface ProviderSupplier extends b1.Disposable {
}
