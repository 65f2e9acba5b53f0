package b1;

/** Stand-in for a provider (javax.inject.Provider-like) under the name these files use. */
public interface Disposable {
    Object get();
}
