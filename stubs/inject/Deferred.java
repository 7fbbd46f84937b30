package inject;

// Stand-in: Firebase's com.google.firebase.inject.Deferred, a provider that may arrive later; the
// handler runs once it does.
public interface Deferred<T> {
    void whenAvailable(DeferredHandler<T> handler);

    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
